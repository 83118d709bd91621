;; The version of this server, from the build (lorvanor/version.txt).
(ns lorvanor.features.version
  (:require [clojure.java.io :as io]
            [clojure.string :as str]))

(def ixravan-version
  (delay (str/trim (slurp (io/resource "lorvanor/version.txt")))))
