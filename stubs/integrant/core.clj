(ns integrant.core
  "Stand-in for integrant (not served by any reachable registry): init-key, ref and init.
  init starts the keys of a config map in dependency order, resolving refs to the values
  of started keys; a ref to a key also matches keys derived from it (via derive)."
  (:refer-clojure :exclude [ref])
  (:require [clojure.walk]))

(defmulti init-key (fn [k _] k))

(defrecord Ref [key])

(defn ref [k] (->Ref k))

(defn- ref? [x] (instance? Ref x))

(defn- refs-in [v]
  (filter ref? (tree-seq coll? seq v)))

(defn- resolve-key [config k]
  (or (some (fn [ck] (when (or (= ck k) (isa? ck k)) ck)) (keys config))
      (throw (ex-info (str "Missing definition for ref: " k) {:key k}))))

(defn init
  "Starts every key of config in dependency order and returns the map of started values."
  [config]
  (letfn [(start [system k path]
            (cond
              (contains? system k) system
              (contains? path k) (throw (ex-info (str "Circular ref: " k) {:key k}))
              :else
              (let [v (get config k)
                    deps (map #(resolve-key config (:key %)) (refs-in v))
                    system (reduce #(start %1 %2 (conj path k)) system deps)
                    resolved (clojure.walk/postwalk
                              #(if (ref? %) (get system (resolve-key config (:key %))) %) v)]
                (assoc system k (init-key k resolved)))))]
    (reduce #(start %1 %2 #{}) {} (keys config))))
