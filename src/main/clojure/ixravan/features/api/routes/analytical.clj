;; Routes of the analytical API under /analytical (tags, areas, projects and their units' tags,
;; metric queries) and the teams of a developer settings entry. Read groups need the
;; analytics.read privilege, write groups analytics.write; body and path ids are checked with the
;; analytical specs and bad input is answered with 400.
(ns ixravan.features.api.routes.analytical
  (:require [clojure.spec.alpha :as s]
            [compojure.coercions :refer [as-int]]
            [compojure.core :refer [context routes GET POST PUT DELETE]]
            [ixravan.features.api.analytical :as analytical]
            [ixravan.features.api.auth :as auth]
            [ixravan.features.api.privileges :as privileges]
            [ixravan.features.api.spec.analytical :as spec]
            [ixravan.features.api.teams :as teams]
            [ixravan.specs :as specs]
            [ixravan.util.http :as http]
            [medley.core :as m]))

;; The GET routes for areas are grouped in one routes value and handed to auth/restrict-routes with
;; privileges/analytics-read, so one privilege covers both paths.
(defn areas-read-routes
  [system]
  (auth/restrict-routes
   system
   (routes
    ;; Query params arrive as strings; absent ones keep the paging defaults.
    (GET "/areas" [page filter page-size :as request]
      ;; parse-long yields nil for text that is not a whole number, and assoc-some then leaves that
      ;; key out. For example ?page=abc&page-size=20 becomes {:page-size 20}, so paginated-data
      ;; falls back to page 1. The filter param is passed under :filter-str, the key paginated-data
      ;; reads.
      (analytical/analytical-areas system request (m/assoc-some {}
                                                                :page (some-> page parse-long)
                                                                :filter-str filter
                                                                :page-size (some-> page-size parse-long))))
    ;; With the as-int coercion, a non-numeric id such as /areas/abc makes this route not match, so
    ;; the handler never sees a string id.
    (GET "/areas/:area-id" [area-id :<< as-int :as request]
      (analytical/get-area system request area-id)))
   privileges/analytics-read))

(defn areas-write-routes
  [system]
  (auth/restrict-routes
   system
   (routes
    ;; parent-area-id may be left out, and then nil is passed to add-area. When it is sent, it must
    ;; satisfy ::spec/parent-area-id, or the request gets 400 before any database work.
    (POST "/areas" [name parent-area-id :as request]
      (if (and (specs/non-empty-string? name)
               (or (nil? parent-area-id) (s/valid? ::spec/parent-area-id parent-area-id)))
        (analytical/add-area system request {:name name :parent-area-id parent-area-id})
        (http/response {:message "A non-empty name and an integer parent-area-id are required"} 400)))
    ;; Only the keys sent are changed; a parent-area-id of null makes the area a root.
    (PUT "/areas/:area-id" [area-id :<< as-int :as request]
      ;; select-keys keeps only keys present in the params. An omitted name stays absent and is
      ;; left unchanged, while a name key that is present must pass the check below.
      (let [params (select-keys (:params request) [:name :parent-area-id])]
        (if (and (or (not (contains? params :name)) (specs/non-empty-string? (:name params)))
                 ;; A nil parent-area-id passes here. A non-nil one is also checked for ownership
                 ;; by edit-area through tag-queries/assert-area.
                 (or (nil? (:parent-area-id params)) (s/valid? ::spec/parent-area-id (:parent-area-id params))))
          (analytical/edit-area system request area-id params)
          (http/response {:message "A non-empty name and an integer parent-area-id are required"} 400))))
    (DELETE "/areas/:area-id" [area-id :<< as-int :as request]
      (analytical/delete-area system request area-id))
    ;; project-ids is checked for shape only. assign-area then looks up each id among the account's
    ;; projects and answers 400 on the first one not found.
    (POST "/areas/:area-id/projects" [area-id :<< as-int project-ids :as request]
      (if (s/valid? ::spec/project-ids project-ids)
        (analytical/assign-area system request {:area-id area-id :project-ids project-ids})
        (http/response {:message "project-ids must be a list of integers"} 400)))
    ;; Only the area id is passed, so every project is taken off the area, unlike the route below
    ;; that names one project.
    (DELETE "/areas/:area-id/projects" [area-id :<< as-int :as request]
      (analytical/unassign-area system request area-id))
    ;; Both ids are coerced with as-int, and if either segment is not numeric the route does not
    ;; match.
    (DELETE "/areas/:area-id/projects/:project-id" [area-id :<< as-int project-id :<< as-int :as request]
      (analytical/unassign-area-project system request area-id project-id)))
   privileges/analytics-write))

;; The layout matches the area read routes: both tag GETs share the analytics.read restriction.
(defn tags-read-routes
  [system]
  (auth/restrict-routes
   system
   (routes
    (GET "/tags" [page filter page-size :as request]
      (analytical/analytical-tags system request (m/assoc-some {}
                                                               :page (some-> page parse-long)
                                                               :filter-str filter
                                                               :page-size (some-> page-size parse-long))))
    (GET "/tags/:tag-id" [tag-id :<< as-int :as request]
      (analytical/get-tag system request tag-id)))
   privileges/analytics-read))

(defn tags-write-routes
  [system]
  (auth/restrict-routes
   system
   (routes
    (POST "/tags" [name :as request]
      (if (specs/non-empty-string? name)
        (analytical/add-tag system request {:name name})
        (http/response {:message "A non-empty name is required"} 400)))
    ;; Unlike the area PUT, name is required here, because edit-tag forwards only :name.
    (PUT "/tags/:tag-id" [tag-id :<< as-int name :as request]
      (if (specs/non-empty-string? name)
        (analytical/edit-tag system request tag-id {:name name})
        (http/response {:message "A non-empty name is required"} 400)))
    (DELETE "/tags/:tag-id" [tag-id :<< as-int :as request]
      (analytical/delete-tag system request tag-id)))
   privileges/analytics-write))

(defn- projects-read-routes
  [system]
  (auth/restrict-routes
   system
   (routes
    (GET "/projects" [page filter page-size :as request]
      (analytical/analytical-projects system request (m/assoc-some {}
                                                                   :page (some-> page parse-long)
                                                                   :filter-str filter
                                                                   :page-size (some-> page-size parse-long))))
    ;; Only :project-id is passed, so analytical-projects answers this one project, or 400 when it
    ;; is not among the account's projects.
    (GET "/projects/:project-id" [project-id :<< as-int :as request]
      (analytical/analytical-projects system request {:project-id project-id}))
    ;; The tags of the project's own unit.
    (GET "/projects/:project-id/tags" [project-id :<< as-int :as request]
      ;; Empty result options keep the paging defaults of paginated-data: page 1 and no filter.
      (analytical/analytical-tags system request {} {:project-id project-id})))
   privileges/analytics-read))

;; The tags of one component of the project, by component name: read, assign, unassign all, or
;; unassign one.
(defn- components-tag-routes
  [system project-id]
  ;; The read and write groups are restricted separately and joined with routes, which tries them
  ;; in order. The GET matches in the first group, while the POST and DELETEs fall through to the
  ;; second. project-id comes from the enclosing context and is already an integer.
  (routes
   (auth/restrict-routes
    system
    ;; component-name is taken from the path segment with no coercion. Passing it under
    ;; :component-name makes the core choose the component's unit instead of the project's own
    ;; unit.
    (GET "/components/:component-name/tags" [component-name :as request]
      (analytical/analytical-tags system request {} {:project-id project-id :component-name component-name}))
    privileges/analytics-read)
   (auth/restrict-routes
    system
    (routes
     ;; tag-ids must satisfy ::spec/tag-ids before assign-tags runs, so any other shape gets 400
     ;; without touching the database.
     (POST "/components/:component-name/tags" [component-name tag-ids :as request]
       (if (s/valid? ::spec/tag-ids tag-ids)
         (analytical/assign-tags system request {:project-id project-id :component-name component-name :tag-ids tag-ids})
         (http/response {:message "tag-ids must be a list of integers"} 400)))
     ;; With no tag id, unassign-tags takes every tag off the component's unit.
     (DELETE "/components/:component-name/tags" [component-name :as request]
       (analytical/unassign-tags system request {:project-id project-id :component-name component-name}))
     (DELETE "/components/:component-name/tags/:tag-id" [component-name tag-id :<< as-int :as request]
       (analytical/unassign-tag-from-unit system request {:project-id project-id :component-name component-name :tag-id tag-id})))
    privileges/analytics-write)))

;; The shape matches components-tag-routes, with the unit chosen by :team-name.
(defn- teams-tag-routes
  [system project-id]
  (routes
   (auth/restrict-routes
    system
    (GET "/teams/:team-name/tags" [team-name :as request]
      (analytical/analytical-tags system request {} {:project-id project-id :team-name team-name}))
    privileges/analytics-read)
   (auth/restrict-routes
    system
    (routes
     (POST "/teams/:team-name/tags" [team-name tag-ids :as request]
       (if (s/valid? ::spec/tag-ids tag-ids)
         (analytical/assign-tags system request {:project-id project-id :team-name team-name :tag-ids tag-ids})
         (http/response {:message "tag-ids must be a list of integers"} 400)))
     (DELETE "/teams/:team-name/tags" [team-name :as request]
       (analytical/unassign-tags system request {:project-id project-id :team-name team-name}))
     (DELETE "/teams/:team-name/tags/:tag-id" [team-name tag-id :<< as-int :as request]
       (analytical/unassign-tag-from-unit system request {:project-id project-id :team-name team-name :tag-id tag-id})))
    privileges/analytics-write)))

;; The shape matches components-tag-routes again, with the unit chosen by :language-name.
(defn- languages-tag-routes
  [system project-id]
  (routes
   (auth/restrict-routes
    system
    (GET "/languages/:language-name/tags" [language-name :as request]
      (analytical/analytical-tags system request {} {:project-id project-id :language-name language-name}))
    privileges/analytics-read)
   (auth/restrict-routes
    system
    (routes
     (POST "/languages/:language-name/tags" [language-name tag-ids :as request]
       (if (s/valid? ::spec/tag-ids tag-ids)
         (analytical/assign-tags system request {:project-id project-id :language-name language-name :tag-ids tag-ids})
         (http/response {:message "tag-ids must be a list of integers"} 400)))
     (DELETE "/languages/:language-name/tags" [language-name :as request]
       (analytical/unassign-tags system request {:project-id project-id :language-name language-name}))
     (DELETE "/languages/:language-name/tags/:tag-id" [language-name tag-id :<< as-int :as request]
       (analytical/unassign-tag-from-unit system request {:project-id project-id :language-name language-name :tag-id tag-id})))
    privileges/analytics-write)))

;; Tag assignments of the project's own unit, then the per-unit tag routes (which restrict
;; themselves, read and write apart).
(defn- projects-write-routes
  [system]
  ;; Only the project's own tag routes are wrapped in the analytics.write restriction here. The
  ;; context below is left unwrapped because each per-unit builder restricts its read and write
  ;; routes itself.
  (routes
   (auth/restrict-routes
    system
    (routes
     (POST "/projects/:project-id/tags" [project-id :<< as-int tag-ids :as request]
       (if (s/valid? ::spec/tag-ids tag-ids)
         (analytical/assign-tags system request {:project-id project-id :tag-ids tag-ids})
         (http/response {:message "tag-ids must be a list of integers"} 400)))
     (DELETE "/projects/:project-id/tags" [project-id :<< as-int :as request]
       (analytical/unassign-tags system request {:project-id project-id}))
     (DELETE "/projects/:project-id/tags/:tag-id" [project-id :<< as-int tag-id :<< as-int :as request]
       (analytical/unassign-tag-from-unit system request {:project-id project-id :tag-id tag-id})))
    privileges/analytics-write)
   ;; The context binds project-id through as-int, and its body runs per request, so the three
   ;; builders are built with the integer id each time. A non-numeric id makes the whole context
   ;; not match.
   (context "/projects/:project-id" [project-id :<< as-int]
     (components-tag-routes system project-id)
     (teams-tag-routes system project-id)
     (languages-tag-routes system project-id))))

;; All three queries are POSTs but only read data, so the group needs analytics.read rather than
;; analytics.write.
(defn- query-routes
  [system]
  (auth/restrict-routes
   system
   (routes
    (POST "/query/user" request
      ;; The full params map is passed on, but query-user ignores its body argument and scopes the
      ;; result by the caller's account alone.
      (analytical/query-user system request (:params request)))
    (POST "/query/area" [area-id :as request]
      ;; The spec checks only the id's shape. query-area then asserts that the area belongs to the
      ;; account before it reads metrics.
      (if (s/valid? ::spec/area-id area-id)
        (analytical/query-area system request {:area-id area-id})
        (http/response {:message "area-id must be an integer"} 400)))
    (POST "/query/analytical-unit" [analytical-unit-id :as request]
      (if (s/valid? ::spec/analytical-unit-id analytical-unit-id)
        (analytical/query-analytical-unit system request {:analytical-unit-id analytical-unit-id})
        (http/response {:message "analytical-unit-id must be an integer"} 400))))
   privileges/analytics-read))

;; The teams routes have no group of their own in this namespace, so they are mounted here.
(defn sub-routes
  [system]
  ;; Each group is tried in this order until one returns a response, so for a given path the read
  ;; group is consulted before the write group.
  (routes
   (context "/analytical" []
     (areas-read-routes system)
     (areas-write-routes system)
     (tags-read-routes system)
     (tags-write-routes system)
     (projects-read-routes system)
     (projects-write-routes system)
     (query-routes system))
   ;; developer-settings-id is coerced once for the nested team routes, and a non-numeric id makes
   ;; none of them match.
   (context "/developer-settings/:developer-settings-id/teams" [developer-settings-id :<< as-int]
     (auth/restrict-routes
      system
      (GET "/" [page filter]
        ;; Only page and filter are read here; team lists take no page-size param in this route.
        (teams/list-result system developer-settings-id (m/assoc-some {} :page (some-> page parse-long) :filter-str filter)))
      privileges/analytics-read)
     (auth/restrict-routes
      system
      (routes
       ;; The body key is team_name with an underscore, and this route passes it to
       ;; teams/post-new-team with no check of its own.
       (POST "/" [team_name]
         (teams/post-new-team system developer-settings-id {:team_name team_name}))
       (PUT "/:team-id" [team-id :<< as-int team_name]
         (teams/update-team system developer-settings-id team-id {:team_name team_name}))
       (DELETE "/:team-id" [team-id :<< as-int]
         (teams/delete-team system developer-settings-id team-id)))
      privileges/analytics-write))))
