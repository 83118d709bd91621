;; URL parsing shared by the event-tracking handlers and routes.
(ns ixravan.features.util.url
  (:require [clojure.string :as str])
  (:import (java.net URI)))

(defn to-uri
  "Parses `s` as a URI: nil for nil or a blank string; a malformed one throws URISyntaxException."
  [s]
  (when-not (str/blank? s)
    (URI. s)))
