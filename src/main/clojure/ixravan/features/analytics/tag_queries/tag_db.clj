;; Reads and writes analytical tags and the analytical units they attach to, through query
;; functions that HugSQL generates from a SQL resource. Reads return database rows, some converted
;; with ->kebab. Writes that take ids first look up each referenced tag or unit and throw ex-info
;; when one is missing. A unit's tag list merges its direct tags with those of its project's unit,
;; deduplicated by tag id. Tag filtering builds a condition string that is passed to the query as
;; :having.
(ns ixravan.features.analytics.tag-queries.tag-db
  (:require [clojure.string :as str]
            [ixravan.features.util.maps :refer [->kebab]]
            [hugsql.core :as hugsql]
            [medley.core :as m]))

;; Defines every select-/insert-/update-/delete- function called below, so it must stay ahead of
;; the defns that use them.
(hugsql/def-db-fns "ixravan/features/analytics/tag_queries/tag_queries.sql")

(defn- extract-generated-key
  "Extracts the generated key from a HugSQL insert result.
  Handles different result formats from different databases."
  [result]
  ;; The three result shapes are tried in order and the first non-nil wins; if none matches,
  ;; add-analytical-tag returns a nil :id.
  (or (:generated_key result)
      (get-in result [:1 :generated_key])
      (:id result)))

(defn analytical-tags [db-spec account-id]
  (map ->kebab (select-analytical-tags-by-account-id db-spec {:account-id account-id})))

(defn- project-tags-by-project-id [db-spec]
  ;; Runs one tag query per project unit, once per analytical-units call, so each unit then finds
  ;; its project's tags with a map lookup; if two project units share a project_id, the later one
  ;; wins.
  (let [all-projects (select-analytical-units-by-type db-spec {:type "project"})]
    (into {}
          (map (fn [project]
                 [(:project_id project)
                  (select-analytical-tags-by-analytical-unit db-spec {:analytical-unit-id (:id project)})])
               all-projects))))

(defn- add-tags-to-unit [db-spec project-tags-map unit]
  (let [direct-tags (select-analytical-tags-by-analytical-unit db-spec {:analytical-unit-id (:id unit)})
        project-tags (get project-tags-map (:project_id unit) [])
        all-tags (vals (m/index-by :id (concat direct-tags project-tags)))]
    (assoc unit :tags all-tags)))

(defn analytical-units
  [db-spec types]
  (let [units (select-analytical-units-by-types
               db-spec
               {:types types})
        project-tags-map (project-tags-by-project-id db-spec)]
    ;; Costs one query for the units, one per project and one more per unit.
    (mapv (partial add-tags-to-unit db-spec project-tags-map) units)))

(defn add-analytical-tag
  [db-spec account-id name]
  (let [result (insert-analytical-tag!
                db-spec {:account-id account-id
                         :name       name})
        tag-id (extract-generated-key result)]
    {:id tag-id
     :name name}))

(defn get-analytical-tag [db-spec tag-id]
  (->kebab
   (select-analytical-tag-by-id
    db-spec
    {:id tag-id})))

;; Throws if the tag or any of the units doesn't exist.
(defn assign-analytical-tag
  [db-spec tag-id analytical-unit-ids]
  ;; Units are checked one at a time, so when a later unit is missing the inserts for earlier units
  ;; have already run.
  (let [tag (select-analytical-tag-by-id db-spec {:id tag-id})]
    (if tag
      (do
        (doseq [analytical-unit-id analytical-unit-ids]
          (let [unit (select-analytical-unit-by-id db-spec {:id analytical-unit-id})]
            (if unit
              (insert-analytical-tag-assignment! db-spec {:analytical-unit-id analytical-unit-id
                                                          :tag-id tag-id})
              (throw (ex-info "Analytical unit not found" {:analytical-unit-id analytical-unit-id})))))
        true)
      (throw (ex-info "Tag not found" {:tag-id tag-id})))))

;; Removes all assignments of the specified tag.
(defn unassign-analytical-tag
  [db-spec tag-id]
  (delete-analytical-tag-assignment-by-tag-id! db-spec {:tag-id tag-id})
  true)

(defn get-analytical-tags
  [db-spec analytical-unit-id]
  (select-analytical-tags-by-analytical-unit db-spec {:analytical-unit-id analytical-unit-id}))

;; Throws if any of the tags doesn't exist.
(defn assign-analytical-tags
  [db-spec analytical-unit-id tag-ids]
  ;; As in assign-analytical-tag, any tag before the missing one has already been inserted when
  ;; this throws.
  (doseq [tag-id tag-ids]
    (if (select-analytical-tag-by-id db-spec {:id tag-id})
      (insert-analytical-tag-assignment! db-spec {:analytical-unit-id analytical-unit-id
                                                  :tag-id tag-id})
      (throw (ex-info "Tag not found" {:tag-id tag-id}))))
  true)

(defn unassign-analytical-tags
  [db-spec analytical-unit-id]
  (delete-analytical-tag-assignments-by-analytical-unit-id! db-spec {:analytical-unit-id analytical-unit-id}))

(defn- tag-id-literal
  [tag-id]
  ;; Ids are spliced into SQL text, so each is forced to a long: 7 stays 7, "12" becomes 12, and
  ;; "x" throws NumberFormatException.
  (if (integer? tag-id)
    (long tag-id)
    (Long/parseLong (str tag-id))))

(defn- having-condition
  [tag-ids]
  (format "sum(case when ta.tag_id in (%s) then 1 else 0 end) > 0" (str/join "," (map tag-id-literal tag-ids))))

(defn analytical-units-with-tags
  "Returns all analytical units of any of the specified types having all of the specified tags."
  [db-spec types tag-ids]
  ;; With no types or no tags, this returns an empty vector and runs no query.
  (if (and (seq types) (seq tag-ids))
    ;; Each tag gets its own condition, so a unit must carry every tag, not just one. For tags [3
    ;; 7] this yields "sum(case when ta.tag_id in (3) then 1 else 0 end) > 0 and sum(case when
    ;; ta.tag_id in (7) then 1 else 0 end) > 0".
    (let [having (str/join " and " (map #(having-condition [%]) tag-ids))]
      (select-analytical-units-by-types-and-tags db-spec
                                                 {:types (vec types)
                                                  :tags (vec tag-ids)
                                                  :having having}))
    []))

(defn analytical-units-in-projects
  "Returns all analytical units of the specified types within the specified projects,
   with their tags (both direct and inherited from project)."
  [db-spec types project-ids]
  ;; Empty types or project ids return an empty vector without querying.
  (if (and (seq types) (seq project-ids))
    (select-analytical-units-by-types-and-projects db-spec
                                                   {:types (vec types)
                                                    :project-ids (vec project-ids)})
    []))

(defn analytical-tag-names-to-ids
  [db-spec names]
  ;; An empty name list returns an empty vector without querying.
  (if (empty? names)
    []
    (mapv :id (select-analytical-tags-by-names db-spec {:names names}))))

;; True if an assignment was removed.
(defn unassign-analytical-tag-from-unit
  [db-spec tag-id analytical-unit-id]
  ;; pos? turns the deleted-row count into a boolean, so 0 rows gives false.
  (pos? (delete-analytical-tag-assignment! db-spec {:tag-id tag-id
                                                    :analytical-unit-id analytical-unit-id})))

;; True if a row was updated.
(defn update-analytical-tag
  [db-spec tag-id {:keys [name]}]
  (pos? (update-analytical-tag!
         db-spec
         {:id tag-id
          :name name})))

(defn delete-analytical-tag
  [db-spec tag-id]
  (delete-analytical-tag!
   db-spec
   {:id tag-id}))
