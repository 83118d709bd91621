;; Data access for analytical areas, which belong to an account, form a parent/child hierarchy and
;; have analytical units assigned to them. HugSQL generates the query functions from the SQL file,
;; and the public functions here wrap them, turning raw snake_case rows into kebab-case maps.
;; Re-parenting an area or re-assigning a unit deletes the existing link before inserting the new
;; one, so the new link replaces the old one rather than adding to it.
(ns ixravan.features.analytics.tag-queries.area-db
  (:require [clojure.set :as set]
            [ixravan.features.util.maps :refer [->kebab]]
            [hugsql.core :as hugsql]
            [medley.core :as m]))

;; Defines one var per named query in the SQL file at load time. Every select-, insert-, update-
;; and delete- call below is one of these, so renaming a query there breaks this namespace.
(hugsql/def-db-fns "ixravan/features/analytics/tag_queries/area_queries.sql")

(defn- observation->readable
  "Transforms a raw observation row into a readable format:
   - Converts snake_case to kebab-case
   - Renames :val to :value
   - Keywordizes :metric and :analytical-unit-type"
  [ob]
  (-> ob
      ->kebab
      ;; Runs after ->kebab, so any key it sees is already kebab-case.
      (set/rename-keys {:val :value})
      (update :metric keyword)
      (update :analytical-unit-type keyword)))

(defn- extract-generated-key
  "Extracts the generated key from a HugSQL insert result.
  Handles different result formats from different databases."
  [result]
  ;; Tries a top-level :generated_key, then one nested under :1, then :id, and returns nil if none
  ;; is present.
  (or (:generated_key result)
      (get-in result [:1 :generated_key])
      (:id result)))

(defn analytical-areas [db-spec account-id]
  (->> {:account-id account-id}
       (select-analytical-areas-by-account-id db-spec)
       (map ->kebab)))

(defn- descendant-analytical-areas [db-spec area-id]
  (->> {:area-id area-id}
       (select-descendant-analytical-areas db-spec)))

(defn observations-per-child-area [db-spec area-id analytical-unit-type]
  (->> {:area-id area-id :analytical-unit-type analytical-unit-type}
       (select-analytical-units-by-area-and-type db-spec)
       (map observation->readable)))

(defn previous-observations-for-areas [db-spec area-ids analytical-unit-type {:keys [from to]}]
  ;; With no area ids, skips the query and returns nil.
  (when (seq area-ids)
    (->> {:area-ids area-ids :analytical-unit-type analytical-unit-type :from from :to to}
         (select-previous-observations-for-areas db-spec)
         (map observation->readable))))

(defn analytical-areas-with-descendants [db-spec area-ids]
  ;; Runs one descendant query per area and returns a vector parallel to area-ids. Each set holds
  ;; the area itself plus its descendants, e.g. [1 2] where 1 has descendants 3 and 4 gives [#{1 3
  ;; 4} #{2}].
  (mapv (fn [area-id]
          (conj (set (map :id (descendant-analytical-areas db-spec area-id)))
                area-id))
        area-ids))

(defn add-analytical-area
  ([db-spec account-id name]
   (add-analytical-area db-spec account-id name nil))
  ([db-spec account-id name parent-area-id]
   ;; The hierarchy row needs the new area's id, so the area is inserted first.
   (let [result (insert-analytical-area! db-spec {:account-id account-id :name name})
         area-id (extract-generated-key result)]
     (when parent-area-id
       (insert-analytical-area-hierarchy! db-spec {:parent-area-id parent-area-id
                                                   :child-area-id area-id}))
     ;; assoc-some omits :parent-area-id when it is nil, so root areas carry no such key.
     (m/assoc-some {:id area-id :name name} :parent-area-id parent-area-id))))

(defn get-analytical-area [db-spec area-id]
  (->> {:id area-id}
       (select-analytical-area-by-id db-spec)
       ->kebab))

(defn get-analytical-area-with-children-fixed [db-spec area-id]
  (assoc (get-analytical-area db-spec area-id)
         :areas (->> {:area-id area-id}
                     (select-child-analytical-areas db-spec))
         :projects (->> {:area-id area-id}
                        (select-child-analytical-units db-spec)
                        ;; Keeps the unit's row id as :id, unlike get-analytical-area-with-children
                        ;; below.
                        (map (fn [{id :id
                                   project-id :project_id
                                   name :name}]
                               {:id id
                                :project-id project-id
                                :name name})))))

;; Projects are keyed by their project id here, not by their row id.
(defn get-analytical-area-with-children [db-spec area-id]
  (assoc (get-analytical-area db-spec area-id)
         :areas (->> {:area-id area-id}
                     (select-child-analytical-areas db-spec))
         :projects (->> {:area-id area-id}
                        (select-child-analytical-units db-spec)
                        (map (fn [{project-id :project_id
                                   name :name}]
                               {:id project-id
                                :project-id project-id
                                :name name})))))

(defn update-analytical-area [db-spec area-id {:keys [name parent-area-id] :as props}]
  ;; contains? separates an absent key from a nil value, so only the keys given in props change.
  ;; Passing :parent-area-id nil removes the parent link and makes the area a root.
  (when (contains? props :name)
    (update-analytical-area! db-spec {:id area-id :name name}))
  (when (contains? props :parent-area-id)
    (delete-analytical-area-hierarchy-by-child-id! db-spec {:child-area-id area-id})
    (when parent-area-id
      (insert-analytical-area-hierarchy! db-spec {:parent-area-id parent-area-id
                                                  :child-area-id area-id})))
  true)

(defn delete-analytical-area [db-spec area-id]
  (delete-analytical-area! db-spec {:id area-id}))

(defn assign-analytical-area [db-spec area-id analytical-unit-ids]
  (doseq [analytical-unit-id analytical-unit-ids]
    ;; Clears the unit's existing assignment first, so assigning moves the unit from its previous
    ;; area.
    (delete-analytical-area-assignment-by-analytical-unit-id! db-spec {:analytical-unit-id analytical-unit-id})
    (insert-analytical-area-assignment! db-spec {:analytical-unit-id analytical-unit-id
                                                 :area-id area-id}))
  true)

(defn unassign-analytical-area [db-spec area-id]
  (-> {:area-id area-id}
      ;; Treats the delete's result as a row count and returns true only when at least one
      ;; assignment was removed.
      (->> (delete-analytical-area-assignment-by-area-id! db-spec))
      pos?))

(defn unassign-analytical-area-project [db-spec area-id project-id]
  (-> {:area-id area-id :project-id project-id}
      (->> (delete-analytical-area-assignment-by-project-id! db-spec))
      pos?))

(defn area-belongs-to-account? [db-spec area-id account-id]
  (-> {:area-id area-id :account-id account-id}
      ;; True when a row matches both the area id and the account id.
      (->> (select-analytical-area-by-id-and-account db-spec))
      some?))
