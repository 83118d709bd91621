(ns integrant.core
  "Stand-in for integrant (not served by any reachable registry): init-key and init.
  init starts each key of a config map with init-key and returns the map of started values.")

(defmulti init-key (fn [k _] k))

(defn init
  "Starts every key of config with init-key and returns the map of started values."
  [config]
  ;; Keys start in map order and refs are not resolved, unlike integrant.
  (into {} (map (fn [[k v]] [k (init-key k v)])) config))
