;; Specs shared by the API and event namespaces.
(ns ixravan.specs
  (:require [clojure.spec.alpha :as s]
            [clojure.string :as str]))

(defn non-empty-string? [x]
  (and (string? x) (not (str/blank? x))))

(s/def ::non-empty-string non-empty-string?)
