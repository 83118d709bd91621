(ns medley.core
  "Stand-in for the medley utility library (the Debian package is too old): only the
  functions that this project and compojure call.")

(defn map-vals [f m]
  (into (empty m) (map (fn [[k v]] [k (f v)])) m))

(defn map-kv [f m]
  (into (empty m) (map (fn [[k v]] (f k v))) m))

(defn find-first [pred coll]
  (first (filter pred coll)))

(defn index-by [f coll]
  (into {} (map (juxt f identity)) coll))

(defn assoc-some
  ([m k v] (if (some? v) (assoc m k v) m))
  ([m k v & kvs]
   (reduce (fn [acc [k v]] (assoc-some acc k v)) (assoc-some m k v) (partition 2 kvs))))

(defn deep-merge
  [& maps]
  ;; With no maps this throws an arity error, where medley's deep-merge gives nil.
  (reduce (fn [a b]
            (if (and (map? a) (map? b))
              (merge-with deep-merge a b)
              b))
          maps))
