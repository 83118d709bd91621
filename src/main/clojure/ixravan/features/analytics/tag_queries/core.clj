;; Public entry point for analytical tags and areas, layered over the tag and area database
;; namespaces and the analysis-query read/load helpers. Most operations open a JDBC transaction,
;; first check that the tag, area or unit belongs to the account (throwing ex-info if not), and
;; then delegate to the database layer. Tag operations on a project act on one analytical unit
;; inside it, chosen by component, team or language name, or on the project unit itself when no
;; name is given. Tag lookups treat tags set on a project as also held by that project's sub-units.
(ns ^{:doc "This ns is the main API to the tag-queries functionality"} ixravan.features.analytics.tag-queries.core
  (:require [clojure.java.jdbc :as jdbc]
            [ixravan.features.analytics.tag-queries.tag-db :as tag-db]
            [ixravan.features.analytics.tag-queries.area-db :as area-db]
            [ixravan.features.analytics.analysis-queries.loading :as aq.loading]
            [ixravan.features.analytics.analysis-queries.read :as aq.read]
            [medley.core :as m]))

(defn- project-descentants
  "Return all non-project analytical units in projects with the specified tag-ids.
   (This is where sub-project units inherit tags set on project)"
  [db-spec types tag-ids]
  ;; Finds the project units carrying the tags, then fetches units of the other requested types
  ;; inside those projects; "project" is removed from the types so only sub-project units come
  ;; back.
  (let [projects  (tag-db/analytical-units-with-tags db-spec ["project"] tag-ids)]
    (tag-db/analytical-units-in-projects db-spec (disj (set types) "project") (map :project_id projects))))

(defn- without-project-descendants
  "Remove AUs that are inside projects where the project AUs are among the ones passed in"
  [analytical-units]
  ;; Set of project_id values taken from the project-type units in the input.
  (let [project-ids (set (->> analytical-units
                              (filter #(= "project" (:type %)))
                              (map :project_id)))]
    ;; Keeps every project unit and drops any other unit whose project is already present. Example:
    ;; project unit for project 1, a team in project 1 and a team in project 2 give the project
    ;; unit and the team in project 2.
    (remove #(and (project-ids (:project_id %))
                  (not= "project" (:type %)))
            analytical-units)))

(defn- find-analytical-unit* [units type name]
  ;; Returns the first unit of the given type whose name matches, or nil if there is none.
  (m/find-first #(= name (:name %))
                (filter #(= type (:analytical-unit-type %)) units)))

(defn- find-analytical-unit
  [db-spec account-id {project-id :id :as _project} {:keys [component-name team-name language-name] :as _search-params}]
  ;; The cond order gives component-name priority over team-name, and team-name over language-name.
  ;; With no name given, the project unit is chosen. Any branch may yield nil.
  (let [aus (aq.read/get-analytical-units-for-project db-spec account-id project-id)]
    (cond
      component-name (find-analytical-unit* aus :component component-name)
      team-name (find-analytical-unit* aus :team team-name)
      language-name (find-analytical-unit* aus :programming-language language-name)
      :else (m/find-first #(= :project (:analytical-unit-type %)) aus))))

(defn analytical-units-with-tags
  "Get all analytical-units of the requested types having the specified tag-ids.
  Note that: 
  - Tags are inherited from project to sub-project units. 
    (That is - if a project has a tag, the sub-units are considered as having it too)
  - When request both project and sub-project types, units inside found project are excluded
    (if not they would overlap, which is not a good fit for aggregating..."
  [db-spec types tag-ids]
  (let [types (set types)
        units (tag-db/analytical-units-with-tags db-spec types tag-ids)]
    ;; With "project" requested, directly tagged sub-units inside tagged projects are removed to
    ;; avoid overlap. Without it, units inheriting tags from tagged projects are added.
    (-> (if ((set types) "project")
          (without-project-descendants units)
          (concat units (project-descentants db-spec types tag-ids)))
        distinct
        ;; Return as vec
        vec)))

(defn analytical-tags
  "Returns a list of all analytical tags"
  ([db-spec account-id]
   (tag-db/analytical-tags db-spec account-id))
  ;; Resolves the unit inside the transaction and throws when no unit matches the search options.
  ([db-spec account-id project options]
   (jdbc/with-db-transaction [tx db-spec]
     (if-let [unit (find-analytical-unit tx account-id project options)]
       (tag-db/get-analytical-tags tx (:id unit))
       (throw (ex-info "Analytical unit not found" {}))))))

(defn- assert-tag [db-spec account-id tag-id]
  (let [tag (tag-db/get-analytical-tag db-spec tag-id)]
    ;; A missing tag and a tag owned by another account raise the same error.
    (when-not (and tag (= account-id (:account-id tag)))
      (throw (ex-info "Tag id not found" {})))))

(defn- assert-tags [db-spec account-id tag-ids]
  ;; Checks the ids in order and stops at the first failing one. An empty collection passes.
  (doseq [tag-id tag-ids]
    (assert-tag db-spec account-id tag-id)))

(defn add-analytical-tag
  "Adds analytical tag and returns the tag-id"
  [db-spec account-id name]
  (tag-db/add-analytical-tag db-spec account-id name))

(defn get-analytical-tag
  "Returns the analytical tag with the given id"
  [db-spec account-id tag-id]
  (jdbc/with-db-transaction [tx db-spec]
    (assert-tag tx account-id tag-id)
    (tag-db/get-analytical-tag tx tag-id)))

(defn edit-analytical-tag
  "Updates an existing analytical tag"
  [db-spec account-id tag-id props]
  (jdbc/with-db-transaction [tx db-spec]
    (assert-tag tx account-id tag-id)
    ;; Fields in props override the stored ones, and keys not in props keep their stored values.
    ;; The merged map is returned as the result rather than re-read from the database.
    (let [tag (merge (tag-db/get-analytical-tag tx tag-id) props)]
      (tag-db/update-analytical-tag tx tag-id tag)
      tag)))

(defn delete-analytical-tag
  "Deletes the analytical tag with the given id"
  [db-spec account-id tag-id]
  (jdbc/with-db-transaction [tx db-spec]
    (assert-tag tx account-id tag-id)
    (tag-db/delete-analytical-tag tx tag-id)))

(defn analytical-areas
  "Returns a list of all analytical areas"
  [db-spec account-id]
  (area-db/analytical-areas db-spec account-id))

(defn assert-area
  "Assert that the area exists and belongs to the account"
  [db-spec account-id area-id]
  (let [area (area-db/get-analytical-area db-spec area-id)]
    (when-not  (and area (= account-id (:account-id area)))
      (throw (ex-info "Area id not found" {})))))

(defn assert-analytical-unit
  "Assert that the analytical unit exists and belongs to the account"
  [db-spec account-id analytical-unit-id]
  (let [analytical-unit (aq.read/get-analytical-unit-by-id db-spec analytical-unit-id)]
    (when-not (and analytical-unit (= account-id (:account-id analytical-unit)))
      (throw (ex-info "Analytical unit not found" {})))))

(defn add-analytical-area
  "Adds analytical area and returns it"
  [db-spec account-id name parent-area-id]
  (jdbc/with-db-transaction [tx db-spec]
    ;; A nil parent skips the ownership check.
    (when parent-area-id
      (assert-area db-spec account-id parent-area-id))
    (area-db/add-analytical-area tx account-id name parent-area-id)))  

(defn edit-analytical-area
  "Edits analytical area and returns it"
  [db-spec account-id area-id params]
  (jdbc/with-db-transaction [tx db-spec]
    (assert-area tx account-id area-id)
    ;; Same merge-and-return approach as edit-analytical-tag: params override the stored area
    ;; fields.
    (let [area (merge (area-db/get-analytical-area tx area-id) params)]
      (area-db/update-analytical-area tx area-id area)
      area)))

(defn get-analytical-area
  "Returns the analytical area with the specified id"
  [db-spec account-id area-id]
  (jdbc/with-db-transaction [tx db-spec]
    (assert-area tx account-id area-id)
    ;; Returns the area together with its children, not just the bare row.
    (area-db/get-analytical-area-with-children tx area-id)))

(defn delete-analytical-area
  "Delete analytical area by id and return true if it was successful"
  [db-spec account-id area-id]
  (jdbc/with-db-transaction [tx db-spec]
    (assert-area tx account-id area-id)
    ;; True only when the delete reports at least one affected row.
    (pos? (area-db/delete-analytical-area tx area-id))))

(defn- get-or-insert-project [db-spec account-id {:keys [id name] :as _project}]
  ;; Looks up or creates the project's analytical unit and returns just its id.
  (:id (aq.loading/get-or-insert-project
        {:db-spec db-spec
         :account-id account-id
         :project-id id}
        {:project-id id
         :name name})))

(defn assign-analytical-area
  "Assigns an analytical area and returns true if it was successful"
  [db-spec account-id area-id projects]
  (jdbc/with-db-transaction [tx db-spec]
    (assert-area tx account-id area-id)
    ;; Each project map (with :id and :name) is turned into its analytical unit id before the area
    ;; assignment.
    (let [analytical-unit-ids (map #(get-or-insert-project tx account-id %) projects)]
      (area-db/assign-analytical-area tx area-id analytical-unit-ids))))

(defn unassign-analytical-area
  "Unassigns an analytical area and returns true if it was successful"
  [db-spec account-id area-id]
  (jdbc/with-db-transaction [tx db-spec]
    (assert-area tx account-id area-id)
    ;; True only when the database layer removed at least one assignment.
    (area-db/unassign-analytical-area tx area-id)))

(defn unassign-analytical-area-project
  "Removes a specific project from an area"
  [db-spec account-id area-id project-id]
  (jdbc/with-db-transaction [tx db-spec]
    (assert-area tx account-id area-id)
    (area-db/unassign-analytical-area-project tx area-id project-id)))

(defn assign-analytical-tags
  "Assigns an analytical tag and returns true if it was successful"
  [db-spec account-id project {:keys [tag-ids] :as options}]
  (jdbc/with-db-transaction [tx db-spec]
    ;; All tag ids are checked against the account before the unit is resolved.
    (assert-tags tx account-id tag-ids)
    (if-let [unit (find-analytical-unit tx account-id project options)]
      (tag-db/assign-analytical-tags tx (:id unit) tag-ids)
      (throw (ex-info "Analytical unit not found" {})))))

(defn unassign-analytical-tags
  "unassigns an analytical tag and returns true if it was successful"
  [db-spec account-id project options]
  (jdbc/with-db-transaction [tx db-spec]
    (let [unit (find-analytical-unit tx account-id project options)]
      ;; True only when at least one tag row was removed from the unit.
      (pos? (tag-db/unassign-analytical-tags tx (:id unit))))))

(defn unassign-analytical-tag-from-unit 
  "Removes a specific tag from the analytical unit for the given project/component/team/language"
  [db-spec account-id project {:keys [tag-id] :as options}]
  (jdbc/with-db-transaction [tx db-spec]
    ;; The single tag is checked against the account before the unit lookup.
    (assert-tag db-spec account-id tag-id)
    (let [unit (find-analytical-unit tx account-id project options)]
      (tag-db/unassign-analytical-tag-from-unit tx tag-id (:id unit)))))

(defn analytical-units
  ([db-spec]
   ;; The single-argument arity uses the four stored type names.
   (analytical-units db-spec ["project" "component" "team" "programming-language"]))
  ([db-spec types]
   (tag-db/analytical-units db-spec types)))
