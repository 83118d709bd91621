;; Turns raw analytics records into kebab-cased maps whose type and name fields become keywords;
;; observations also get :val renamed to :value.
(ns ixravan.features.analytics.analysis-queries.transformations
  (:require [clojure.set :as set]
            [ixravan.features.util.maps :refer [->kebab]]))

(defn- ->readable
  [m & type-kws]
  ;; A nil record gives nil instead of an empty map.
  (when m
    ;; Each listed field's value becomes a keyword, so "loc" becomes :loc.
    (reduce (fn [acc kw] (update acc kw keyword))
            (->kebab m)
            type-kws)))

(defn analytical-unit->readable
  [au]
  (->readable au :analytical-unit-type))

(defn observation->readable
  [ob]
  ;; The rename runs after kebab-casing, so it matches the converted :val key.
  (set/rename-keys (->readable ob :metric :analytical-unit-type)
                   {:val :value}))

(defn analytical-unit-type->readable
  [aut]
  (->readable aut :type-name))

(defn metric->readable
  [aut]
  (->readable aut :metric-name))
