(ns spec-tools.spec
  "Stand-in for spec-tools.spec (not served by any reachable registry): the predicate
  specs this project uses."
  (:refer-clojure :exclude [int?]))

;; A plain predicate; spec-tools makes a Spec record.
(def int? clojure.core/int?)
