;; Map helpers shared by the analytics namespaces.
(ns ixravan.features.util.maps
  (:require [clojure.string :as str]))

(defn ->kebab
  "Returns `m` with every key turned into a kebab-case keyword, so :analytical_unit_type and
  \"analytical_unit_type\" both become :analytical-unit-type; nil stays nil."
  [m]
  ;; some->> leaves nil as nil. Keys that convert alike, such as :a_b and :a-b, collapse into one
  ;; and keep the later value.
  (some->> m (into {} (map (fn [[k v]] [(keyword (str/replace (name k) "_" "-")) v])))))
