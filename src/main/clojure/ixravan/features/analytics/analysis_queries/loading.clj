;; Loads analysis results into the analytics database as analytical units (one project plus its
;; sub-units) and the metric observations recorded for each. The query functions come from the SQL
;; file through HugSQL, and each loader opens a JDBC transaction. Nested calls join the caller's
;; transaction when handed its connection, so a whole load commits or rolls back as one.
;; `load-from-analysis` first gets, creates or restores the project row, then does the same for
;; every other unit with the project as parent. It attaches each row's DB id to the unit before
;; inserting that unit's observations.
(ns ixravan.features.analytics.analysis-queries.loading
  (:require [clojure.java.jdbc :as jdbc]
            [ixravan.post-analysis.analytics :as post-analysis]
            [ixravan.features.analytics.analysis-queries.transformations :refer [analytical-unit->readable observation->readable]]
            [hugsql.core :as hugsql]
            [clojure.set :as set]
            [taoensso.timbre :as log])
  (:import [java.sql SQLException]))

;; Defines the query functions used below from the SQL file.
(hugsql/def-db-fns "ixravan/features/analytics/analysis_queries/queries.sql")

;; Inserts every metric type known to the analysis that the DB doesn't have yet.
(defn ensure-db-metric-types-match-existing
  [db-spec]
  (jdbc/with-db-transaction [tx db-spec]
    ;; `(comp name first)` takes the first element of each table entry and turns it into a string,
    ;; so keyword keys compare equal to the `metric_name` strings read from the DB.
    (let [metrics (->> post-analysis/measurement-metrics-table
                       (map (comp name first))
                       set)
          db-metrics (->> (select-all-metric-types tx)
                          (map :metric_name)
                          set)
          missing-from-db (set/difference metrics db-metrics)]
      ;; Only names absent from the DB are inserted, so a rerun with no new metrics writes nothing,
      ;; and metric types dropped from the table are never removed here.
      (doseq [missing missing-from-db]
        (log/infof "Adding new metric %s to analytics metrics table" missing)
        (insert-new-metric-type tx {:metric_name missing})))))

(defn- undo-delete-analytical-unit
  "Returns the unit after update."
  [db-spec unit-id]
  (jdbc/with-db-transaction [tx db-spec]
    ;; The unit is re-read after clearing the flag so the returned map no longer carries a
    ;; `:deleted-at` value.
    (set-to-not-deleted! tx {:id unit-id})
    (analytical-unit->readable (select-analytical-unit-by-id tx {:id unit-id}))))

(defn delete-analytical-unit
  "Marks an analytical unit as deleted by setting deleted_at to current timestamp."
  [db-spec unit-id]
  (jdbc/with-db-transaction [tx db-spec]
    ;; This is a soft delete: the row stays, so the get-or-insert functions can later find it and
    ;; restore it instead of inserting a duplicate.
    (set-to-deleted! tx {:id unit-id})))

(defn- get-analytical-unit-by-id
  [tx id]
  (->> (select-analytical-unit-by-id tx {:id id})
       (analytical-unit->readable)))

(defn get-analytical-unit-by-name-and-type
  [{:keys [db-spec account-id project-id]} unit-type unit-name]
  (analytical-unit->readable
   (select-analytical-unit-by-name-and-type
    db-spec
    {:name unit-name
     :unit_type (name unit-type)
     :project_id project-id
     :account_id account-id})))

(defn- get-key-after-insertion
  "Tries to bridge the gap between h2, which provides a map with `:id`
  and mysql, which provides a map with `:generated_key`."
  [db-response]
  ;; `:id` is checked first. If the response has neither key the result is nil, and the following
  ;; lookup is made with a nil id.
  (or (get db-response :id)
      (get db-response :generated_key)))

(defn- insert-analytical-unit!
  [db-spec {:keys [account-id project-id]} parent-id {unit-type :type unit-name :name}]
  (jdbc/with-db-transaction [tx db-spec]
    (->>
     (insert-analytical-unit tx
                             {:project_id project-id
                              :account_id account-id
                              :unit_type unit-type
                              :parent_id parent-id
                              :name unit-name})
     ;; The generated key is used to re-read the row inside the same transaction, so callers get
     ;; the readable form including columns the DB fills in.
     (get-key-after-insertion)
     (get-analytical-unit-by-id tx))))

(defn- insert-project!
  [db-spec extraction-context {project-name :name}]
  (insert-analytical-unit! db-spec extraction-context nil {:type "project" :name project-name}))

(defn get-or-insert-project
  [{:keys [db-spec account-id] :as extraction-context}
   {:keys [project-id] project-name :name :as project-info}]
  (jdbc/with-db-transaction [tx db-spec]
    (let [select-params {:project_id project-id
                         :account_id account-id
                         :unit_type "project"
                         :name project-name}
          existing (some-> (select-analytical-units-by-project-id-and-type tx select-params) first analytical-unit->readable)]
      (cond
        ;; The deleted check must come before the plain `existing` branch, or a soft-deleted unit
        ;; would be returned without being restored.
        (and existing (:deleted-at existing))
        (undo-delete-analytical-unit tx (:id existing))

        existing
        existing

        :else
        ;; This uses the context's `db-spec`, not `tx`. From `load-from-analysis` that spec already
        ;; is the outer transaction.
        (insert-project! db-spec extraction-context project-info)))))

(defn get-or-insert-sub-project-unit
  [{:keys [db-spec account-id project-id] :as extraction-context}
   {analytical-unit-parent-id :id :as _project}
   {unit-name :name unit-type :type :as sub-project-unit}]
  (jdbc/with-db-transaction [tx db-spec]
    ;; Swapping in `tx` makes the lookup run in the same transaction as a possible insert below.
    (let [ctx (assoc extraction-context :db-spec tx)
          existing (get-analytical-unit-by-name-and-type ctx unit-type unit-name)]
      (cond
        (and existing (:deleted-at existing))
        (undo-delete-analytical-unit tx (:id existing))

        existing
        existing

        :else
        ;; `name` turns a keyword type such as `:file` into "file" for the column. Only account-id
        ;; and project-id are read from `extraction-context` here.
        (insert-analytical-unit! tx extraction-context analytical-unit-parent-id (assoc sub-project-unit :type (name unit-type)))))))

(defn insert-observation
  [db-spec au-id {:keys [metric value] :as _observation}]
  ;; The metric keyword is stored as its name string, e.g. `:loc` becomes "loc".
  (insert-observation! db-spec {:analytical_unit_id au-id
                                :metric (name metric)
                                :value value}))

(defn insert-observation-at
  "Inserts an observation with a specific created-at timestamp.
   Only intended for use in tests, to simulate time differences between observations."
  [db-spec au-id {:keys [metric value created-at] :as _observation}]
  (insert-observation-at! db-spec {:analytical_unit_id au-id
                                   :metric (name metric)
                                   :value value
                                   :created_at created-at}))

(defn backdate-observations-for-project
  "Sets created_at on all observations for a project.
   Only intended for use in tests."
  [db-spec account-id project-id created-at]
  (update-observation-timestamps-for-project! db-spec {:account_id account-id
                                                        :project_id project-id
                                                        :created_at created-at}))

(defn insert-observations-from
  [db-spec {:keys [observations id] :as au}]
  (jdbc/with-db-transaction [tx db-spec]
    ;; An empty `observations` inserts nothing. A failing insert aborts the transaction, so none of
    ;; this unit's observations are kept.
    (doseq [ob observations]
      (insert-observation tx id ob))))

(defn get-observations-for-analytical-unit
  "Probably too general of a function for production use, since it would
  fetch large numbers of observations. Using for testing at the
  moment. This functionality will get moved to another ns."
  [db-spec account-id au-id]
  (->> (select-observations-for-analytical-unit db-spec
                                                {:analytical_unit_id au-id
                                                 :account_id account-id})
       (map observation->readable)))

(defn- project?
  [au]
  ;; Only the keyword `:project` matches; a string "project" would not.
  (= :project (:type au)))

(defn load-from-analysis
  "Expects the results from 
  `ixravan.post-analysis.measurement-model-builder/build-analytical-units-for!`. 
  Loads them into the DB, creating the analytical units when necessary."
  ([db-spec analytical-units-from-results]
   ;; The two-argument form loads with a nil account-id.
   (load-from-analysis db-spec nil analytical-units-from-results))
  ([db-spec account-id analytical-units-from-results]
   (jdbc/with-db-transaction [tx db-spec]
     ;; The first unit with type `:project` becomes the project. Every unit of that type is
     ;; excluded from the sub-unit loop below.
     (let [project (some #(if (project? %) % nil) analytical-units-from-results)
           ctx {:db-spec tx
                :account-id account-id
                :project-id (:project-id project)}
           project-db-au (get-or-insert-project ctx project)
           project-with-id (assoc project :id (:id project-db-au))]
       (insert-observations-from tx project-with-id)
       (doseq [au (remove project? analytical-units-from-results)]
         ;; `project-db-au` supplies the parent id for each new sub-unit.
         (let [sub-unit-db-au (get-or-insert-sub-project-unit ctx project-db-au au)
               au-with-id (assoc au :id (:id sub-unit-db-au))]
           (insert-observations-from tx au-with-id)))))))
