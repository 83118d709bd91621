;; Reads analytics data through query functions that hugsql generates from a SQL file, passing each
;; returned row through the matching readable transformation. Each reader takes a db-spec, builds
;; the parameter map its query binds, and returns a vector, or one converted row for the by-id
;; lookup. Observation reads return an empty vector for an empty id list; the two-arity form first
;; queries the newest observation time, then delegates to the explicit-range form.
(ns ixravan.features.analytics.analysis-queries.read
  (:require [ixravan.features.analytics.analysis-queries.transformations :refer [analytical-unit->readable observation->readable analytical-unit-type->readable metric->readable]]
            [hugsql.core :as hugsql]))

;; Defines the select-* functions used below at load time, named by the SQL file, so renaming a
;; query there breaks these callers.
(hugsql/def-db-fns "ixravan/features/analytics/analysis_queries/queries.sql")

(defn analytical-unit-types
  [db-spec]
  (mapv analytical-unit-type->readable (select-all-analytical-unit-types db-spec {})))

(defn metrics
  [db-spec]
  (mapv metric->readable (select-all-metric-types db-spec {})))

(defn get-analytical-unit-by-id
  [db-spec id]
  (analytical-unit->readable (select-analytical-unit-by-id db-spec {:id id})))

(defn get-analytical-units-for-project
  "Without any filtering, this function would not be useful in
  production. Useful only for tests."
  [db-spec account-id project-id]
  (mapv analytical-unit->readable (select-all-aus-for-project db-spec
                                                              {:account_id account-id
                                                               :project_id project-id})))

(defn analytical-units-for-account-by-type
  [db-spec account-id unit-type]
  (mapv analytical-unit->readable
        ;; name turns a keyword such as :file into "file" and leaves a string unchanged, so callers
        ;; may pass either.
        (select-analytical-units-for-account-by-type db-spec
                                                     {:account_id account-id
                                                      :unit_type (name unit-type)})))
;; 86,400,000 milliseconds, the width of the derived window.
(def ^:private one-day-ms (* 24 60 60 1000))

(defn get-observations-for-analytical-units
  "Returns observations for the given analytical unit ids within a time range.

  2-arity: derives the range automatically — the end is the most recent
  observation across all provided ids, and the start is 1 day before that.

  4-arity: uses the explicit [start-time, end-time] range (both inclusive)."
  ([db-spec ids]
   (if (empty? ids)
     []
     ;; When no observation exists, :max-created-at is nil and the result is an empty vector.
     (if-let [max-time (:max-created-at (observation->readable (select-max-observation-time db-spec {:ids ids})))]
       ;; A max-time of 1,000,000,000 ms gives a start of 913,600,000 ms.
       (let [start-time (java.sql.Timestamp. (- (.getTime max-time) one-day-ms))]
         (get-observations-for-analytical-units db-spec ids start-time max-time))
       [])))
  ([db-spec ids start-time end-time]
   (if (empty? ids)
     []
     (mapv observation->readable
           (select-observations-for-units-in-range db-spec
                                                   {:ids        ids
                                                    :start_time start-time
                                                    :end_time   end-time})))))

(defn get-observations-for-project
  "Only useful for tests, without any filtering."
  [db-spec account-id project-id]
  (mapv observation->readable (select-all-observations-for-project db-spec
                                                                   {:account_id account-id
                                                                    :project_id project-id})))
