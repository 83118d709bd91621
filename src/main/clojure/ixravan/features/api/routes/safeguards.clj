;; Routes of the safeguards API under /code-health/project/:id/safeguards. The optional from/to
;; query params must be "YYYY-MM-DD" dates (400 otherwise). The routes answer 404 while the
;; setting :ixravan-safeguards-enabled is off; it is read per request from the system's config.
(ns ixravan.features.api.routes.safeguards
  "REST API routes for Code Health safeguards.
   Provides endpoints for Code Health quality gate insights and outcomes
   from various sources (PR analyses, MCP, IDE integrations).
   
   Route structure: /code-health/project/:id/safeguards/{source}/{endpoint}
   where source is one of: pr, mcp, ide
   and endpoint is one of: insights, outcomes"
  (:require [clojure.spec.alpha :as s]
            [compojure.coercions :refer [as-int]]
            [compojure.core :refer [context routes GET]]
            [ixravan.features.api.safeguards :as safeguards]
            [ixravan.features.api.spec.common :as common]
            [ixravan.features.util.api :as api]
            [ixravan.util.http :as http]))

;; This value is both the default and the upper bound of the outcomes page size.
(def ^:const outcomes-page-limit 100)
;; string? is checked first so re-matches never receives a non-string, and the pattern must match
;; the whole value.
(s/def ::date_type (s/and string? #(not (empty? %)) #(re-matches common/YYYY-MM-DD %)))

(defn pr-safeguards-routes
  "Routes for PR-based Code Health safeguard endpoints.
   Provides insights and outcomes from PR/delta analyses."
  [system project-id]
  ;; The handler body is given as a thunk so it runs only after both dates pass. A missing from or
  ;; to is allowed and passed on as nil.
  (let [with-dates (fn [from to respond]
                     (if (every? #(or (nil? %) (s/valid? ::date_type %)) [from to])
                       (respond)
                       (http/response {:message "from and to must be dates as YYYY-MM-DD"} 400)))]
    (routes
     (GET "/insights" [from to]
       (with-dates from to #(api/ok (safeguards/insights system {:project-id project-id :from from :to to}))))
     (GET "/outcomes" [from to page page-size]
       (with-dates from to
         #(api/ok (safeguards/outcomes system {:project-id project-id :from from :to to
                                               :page (max 1 (or (some-> page parse-long) 1))
                                               :page-size (min (max 1 (or (some-> page-size parse-long) outcomes-page-limit))
                                                               outcomes-page-limit)}))))
     (GET "/outcomes/:analysis-id/csv" [analysis-id :<< as-int]
       ;; A nil result from outcome-pr->csv is answered with 404. Otherwise the file downloads
       ;; under the analysis id, e.g. analysis 42 as pr-outcomes-42.csv.
       (if-let [csv (safeguards/outcome-pr->csv system project-id analysis-id)]
         (api/ok csv {"Content-Type" "text/csv; charset=utf-8"
                      "Content-Disposition" (str "attachment; filename=\"pr-outcomes-" analysis-id ".csv\"")})
         (http/response {:message "No pull request statistics for this analysis"} 404))))))

(defn safeguards-routes
  "Routes for all Code Health safeguard sources.
   Currently supports PR analyses, extensible to MCP and IDE sources."
  [system project-id]
  ;; Only the pr source is mounted under the project id.
  (context "/pr" [] (pr-safeguards-routes system project-id)))

(defn sub-routes
  "Top-level routes for Code Health safeguards API.
   Feature flag controlled."
  [system]
  (context "/code-health/project/:id/safeguards" [id :<< as-int]
    ;; When the flag is off, a handler that answers 404 to every request is used instead of the
    ;; routes. Any path under this prefix then gets 404 rather than falling through to later
    ;; routes.
    (if (:ixravan-safeguards-enabled (:ixravan.features.components/config system))
      (safeguards-routes system id)
      (fn [_] (http/response {:message "Not found"} 404)))))
