;; Builds a single area view of an account's project-type analytical units for the UI. The units
;; are read from the database, then their observations are read and grouped by the aggregation
;; namespace. The groups feed two results: one overall metrics map, and one child entry per group
;; carrying that group's most recent metrics. user-area wraps both results in a fixed area record.
(ns ixravan.features.analytics.analysis-queries.service
  (:require [clojure.set :as set]
            [ixravan.features.analytics.analysis-queries.read :as read-queries]
            [ixravan.features.analytics.analysis-queries.aggregation :as aggregation]))

(defn child-metrics [child-group]
  (->> (aggregation/select-recent-in-group child-group)
       ;; Each recent observation becomes metric -> {:found 1 :missing 0 :value v}; if a metric
       ;; repeats, the later entry wins in the map.
       (map (juxt :metric #(hash-map :found 1 :missing 0 :value (:value %))))
       (into {})))

(defn children-metrics
  "Returns a sequence of analytical units with metrics."
  [analytical-units
   groups]

  (let [analytical-units-by-id (into {}
                                 (map (juxt :id identity) analytical-units))]
    (->> groups
         (map (fn [group]
                ;; The unit is found through the group's first observation, so an empty group
                ;; yields an entry without unit fields.
                (let [unit (get analytical-units-by-id (:analytical-unit-id (first group)))]
                  (-> (select-keys unit [:analytical-unit-type :name :id])
                      (assoc :type :analytical-unit)
                      (set/rename-keys {:id :analytical-unit-id})
                      (assoc :metrics (child-metrics group)))))))))

(defn aggregated-metrics-for-account
  "Uses the account to simulate a area This is a TEMPORARY function
  to allow us to supply the UI with real data."
  [db-spec
   account-id]

  ;; Only units of type :project are read.
  (let [analytical-units (read-queries/analytical-units-for-account-by-type db-spec account-id :project)
        analytical-unit-ids (map :id analytical-units)
        observations (read-queries/get-observations-for-analytical-units db-spec analytical-unit-ids)
        groups (aggregation/analytical-unit-groups observations)]

    {:metrics (aggregation/aggregate-groups groups)
     :children (children-metrics analytical-units groups)}))

(defn user-area [db-spec account-id]
  (let [metrics-with-children (aggregated-metrics-for-account db-spec account-id)]
    {:area-id 1
     :type :area
     :name "User's area"
     :metrics (:metrics metrics-with-children)
     :children {:items (:children metrics-with-children)}}))
