;; Ring handlers of the analytical API: the account's tags, areas and projects, and the metric
;; queries for the user, an area or one analytical unit. Each handler reads the db-spec from the
;; system and the account from the signed-in user, then calls the tag-queries or analysis-queries
;; core; ownership errors the core throws as ex-info are answered with 400.
(ns ixravan.features.api.analytical
  (:require [clojure.string :as str]
            [ixravan.features.analytics.tag-queries.core :as tag-queries]
            [ixravan.features.analytics.analysis-queries.core :as analysis-queries]
            [ixravan.features.analytics.analysis-queries.read :as aq.read]
            [ixravan.features.analytics.analysis-queries.service :as aq.service]
            [ixravan.features.api.core :as api-core]
            [ixravan.features.components.auth :as auth]
            [ixravan.features.util.api :as api-utils]
            [ixravan.util.http :as http]
            [medley.core :as m]))

(defn- db-spec
  [system]
  (:ixravan.features.components/db system))

(defn- user
  [system request]
  (auth/user (api-core/api-auth system) request))

;; nil when the request has no signed-in user.
(defn- account-id
  [system request]
  (:account-id (user system request)))

;; Items are matched case-insensitively on :name, then the requested page is cut out.
(defn- paginated-data
  [system data-fn results-k {:keys [page filter-str page-size] :or {page 1 filter-str "" page-size api-utils/default-page-limit} :as _options}]
  (let [items (filterv #(str/includes? (str/lower-case (str (:name %))) (str/lower-case filter-str))
                       (data-fn (db-spec system)))]
    {results-k (->> items (drop (* (dec page) page-size)) (take page-size) vec)
     :page page
     :max-pages (max 1 (long (Math/ceil (/ (count items) (double page-size)))))}))

;; Any exception, not only ex-info, becomes a 400.
(defn- with-exceptions-as-bad-request*
  [body-fn]
  (try
    (body-fn)
    (catch Exception e
      (http/response {:message (ex-message e)} 400))))

(defmacro with-exceptions-as-bad-request
  [& body]
  `(with-exceptions-as-bad-request* (fn [] ~@body)))

;; The account's projects are its project-type analytical units, keyed by project id.
(defn- project-lookup
  [system user]
  (->> (aq.read/analytical-units-for-account-by-type (db-spec system) (:account-id user) :project)
       (into {} (map (fn [{:keys [id project-id name]}]
                       [project-id {:id project-id :name name :analytical-unit-id id}])))))

(defn- get-project
  [system request project-id]
  (or (get (project-lookup system (user system request)) (long project-id))
      (throw (ex-info "Project not found" {:project-id project-id}))))

(defn analytical-tags
  ;; The account's tags.
  ([system request options]
   (let [account-id (account-id system request)]
     (api-utils/ok (paginated-data system #(tag-queries/analytical-tags % account-id) :tags options))))
  ;; The tags of one unit of a project: the project itself, or the component, team or language
  ;; named in search-params.
  ([system request result-options {:keys [project-id] :as search-params}]
   (with-exceptions-as-bad-request
     (let [project (get-project system request project-id)
           tags (tag-queries/analytical-tags (db-spec system) (account-id system request) project search-params)]
       (api-utils/ok (paginated-data system (constantly tags) :tags result-options))))))

(defn add-tag
  [system request {:keys [name] :as _body}]
  (api-utils/ok (tag-queries/add-analytical-tag (db-spec system) (account-id system request) name)))

(defn get-tag
  [system request tag-id]
  (with-exceptions-as-bad-request
    (api-utils/ok (tag-queries/get-analytical-tag (db-spec system) (account-id system request) tag-id))))

(defn edit-tag
  [system request tag-id params]
  (with-exceptions-as-bad-request
    (api-utils/ok (tag-queries/edit-analytical-tag (db-spec system) (account-id system request) tag-id (select-keys params [:name])))))

(defn delete-tag
  [system request tag-id]
  (with-exceptions-as-bad-request
    (tag-queries/delete-analytical-tag (db-spec system) (account-id system request) tag-id)
    (api-utils/ok {:id tag-id})))

(defn assign-tags
  [system request {:keys [project-id] :as params}]
  (with-exceptions-as-bad-request
    (let [project (get-project system request project-id)]
      (api-utils/ok {:result (tag-queries/assign-analytical-tags (db-spec system) (account-id system request) project params)}))))

(defn unassign-tags
  [system request {:keys [project-id] :as params}]
  (with-exceptions-as-bad-request
    (let [project (get-project system request project-id)]
      (api-utils/ok {:result (tag-queries/unassign-analytical-tags (db-spec system) (account-id system request) project params)}))))

(defn unassign-tag-from-unit
  [system request {:keys [project-id] :as params}]
  (with-exceptions-as-bad-request
    (let [project (get-project system request project-id)]
      (api-utils/ok {:result (tag-queries/unassign-analytical-tag-from-unit (db-spec system) (account-id system request) project params)}))))

;; With a :project-id in options, answers that one project; otherwise a page of the account's
;; projects sorted by name.
(defn analytical-projects
  [system request options]
  (if-let [project-id (:project-id options)]
    (with-exceptions-as-bad-request
      (api-utils/ok (get-project system request project-id)))
    (let [projects (sort-by :name (vals (project-lookup system (user system request))))]
      (api-utils/ok (paginated-data system (constantly projects) :projects options)))))

(defn- area->api-representation
  [area]
  (m/assoc-some (select-keys area [:id :name :parent-area-id :projects])
                :areas (some->> (:areas area) (mapv #(select-keys % [:id :name])))))

(defn analytical-areas
  [system request options]
  (let [account-id (account-id system request)]
    (api-utils/ok (paginated-data system
                                  #(map area->api-representation (tag-queries/analytical-areas % account-id))
                                  :areas
                                  options))))

(defn add-area
  [system request {:keys [name parent-area-id] :as _body}]
  (with-exceptions-as-bad-request
    (api-utils/ok (area->api-representation
                   (tag-queries/add-analytical-area (db-spec system) (account-id system request) name parent-area-id)))))

;; The core does not check a new parent, so it is checked here like the area itself.
(defn edit-area
  [system request area-id params]
  (with-exceptions-as-bad-request
    (when-let [parent-area-id (:parent-area-id params)]
      (tag-queries/assert-area (db-spec system) (account-id system request) parent-area-id))
    (api-utils/ok (area->api-representation
                   (tag-queries/edit-analytical-area (db-spec system) (account-id system request) area-id (select-keys params [:name :parent-area-id]))))))

(defn get-area
  [system request area-id]
  (with-exceptions-as-bad-request
    (api-utils/ok (area->api-representation
                   (tag-queries/get-analytical-area (db-spec system) (account-id system request) area-id)))))

(defn delete-area
  [system request area-id]
  (with-exceptions-as-bad-request
    (api-utils/ok {:result (tag-queries/delete-analytical-area (db-spec system) (account-id system request) area-id)})))

;; Every project id must be one of the account's projects.
(defn assign-area
  [system request {:keys [area-id project-ids] :as _body}]
  (with-exceptions-as-bad-request
    (let [projects (mapv #(get-project system request %) project-ids)]
      (api-utils/ok {:result (tag-queries/assign-analytical-area (db-spec system)
                                                                 (account-id system request)
                                                                 area-id
                                                                 projects)}))))

(defn unassign-area
  [system request area-id]
  (with-exceptions-as-bad-request
    (api-utils/ok {:result (tag-queries/unassign-analytical-area (db-spec system) (account-id system request) area-id)})))

(defn unassign-area-project
  [system request area-id project-id]
  (with-exceptions-as-bad-request
    (api-utils/ok {:result (tag-queries/unassign-analytical-area-project (db-spec system) (account-id system request) area-id project-id)})))

;; The user's area: all project units of the account.
(defn query-user
  [system request _body]
  (api-utils/ok (aq.service/user-area (db-spec system) (account-id system request))))

(defn query-area
  [system request {:keys [area-id] :as _body}]
  (with-exceptions-as-bad-request
    (tag-queries/assert-area (db-spec system) (account-id system request) area-id)
    (api-utils/ok (analysis-queries/query-area-metrics (db-spec system) area-id))))

(defn query-analytical-unit
  [system request {:keys [analytical-unit-id] :as _body}]
  (with-exceptions-as-bad-request
    (tag-queries/assert-analytical-unit (db-spec system) (account-id system request) analytical-unit-id)
    (api-utils/ok (analysis-queries/query-analytical-unit-metrics (db-spec system) analytical-unit-id))))
