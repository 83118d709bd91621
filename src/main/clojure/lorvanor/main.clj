;; Starts the server: reads the settings, migrates the database, builds the system with integrant
;; and serves every route with Jetty. `load` builds the analytical units of an analysis folder,
;; writes them to the folder's analytical-units EDN and loads them into the database.
(ns lorvanor.main
  (:require [cheshire.core :as json]
            [clojure.string :as str]
            [compojure.core :refer [routes]]
            [compojure.route :as route]
            [integrant.core :as ig]
            [ixravan.analysis.paths :as paths]
            [ixravan.features.analytics.analysis-queries.metric-description :refer [metric-routes]]
            [ixravan.features.api-ui.routes.account :as account]
            [ixravan.features.api.routes.analytical :as analytical]
            [ixravan.features.api.routes.chat :as chat]
            [ixravan.features.api.routes.safeguards :as safeguards]
            [ixravan.features.components.analysis]
            [ixravan.features.components.chat]
            [ixravan.post-analysis.measurement-model-builder :as builder]
            [lorvanor.config :as config]
            [lorvanor.database.db :as db]
            [lorvanor.event-tracking.events :as events]
            [lorvanor.event-tracking.feature-events :as feature-events]
            [lorvanor.event-tracking.routes :as event-routes]
            [lorvanor.features.analysis-runner.post-analysis-db-loading :as post-analysis-db-loading]
            [ring.adapter.jetty :refer [run-jetty]]
            [ring.middleware.keyword-params :refer [wrap-keyword-params]]
            [ring.middleware.params :refer [wrap-params]]
            [signin-standin.core :as signin])
  (:gen-class))

(defmethod ig/init-key :ixravan.features.components/config [_ settings] settings)

;; db-source is the memoized persistent-connection, so this component and the events component
;; share one db-spec and the migration runs once.
(defmethod ig/init-key :ixravan.features.components/db [_ {:keys [db-source]}] (db-source))

;; The users built here are the ones app hands to wrap-sign-in.
(defmethod ig/init-key :ixravan.features.components/auth [_ {:keys [settings]}]
  {:users (signin/users-from settings)})

;; Every component reads from the one settings map; analyses default to the relative folder
;; "analyses" when :ixravan-analyses-dir is unset.
(defn system-config [settings]
  {:ixravan.features.components/config settings
   :ixravan.features.components/db {:db-source db/persistent-connection}
   :ixravan.features.components/auth {:settings settings}
   ::events/component {:db-source db/persistent-connection}
   :ixravan.features.components/analysis {:analyses-dir (:ixravan-analyses-dir settings "analyses")}
   :ixravan.features.components/chat {:llm-url (:ixravan-llm-url settings) :mcp-url (:ixravan-mcp-url settings)}})

(defn- wrap-json
  "Merges a JSON request body into :params and encodes map and vector bodies as JSON."
  [handler]
  (fn [request]
    ;; Only bodies whose content type starts with application/json are parsed. An empty body gives
    ;; nil through not-empty, and keys become keywords.
    (let [json-body (when (some-> (:content-type request) (str/starts-with? "application/json"))
                      (some-> (:body request) slurp not-empty (json/parse-string true)))
          response (handler (cond-> request
                              ;; Only a JSON object is merged into :params, and its keys win over
                              ;; query or form params of the same name.
                              (map? json-body) (update :params merge json-body)))]
      ;; Any collection body, such as the not-found map, is encoded; string bodies such as CSV pass
      ;; through untouched.
      (if (coll? (:body response))
        (-> response
            (update :body json/generate-string)
            (assoc-in [:headers "Content-Type"] "application/json; charset=utf-8"))
        response))))

(defn app [system]
  ;; Routes are tried in this order and the first non-nil response wins, so the not-found route
  ;; must stay last. Of the wrappers, the last one listed runs first on a request, so params,
  ;; keyword params and JSON merging happen before sign-in and the feature events.
  (-> (routes (analytical/sub-routes system)
              (safeguards/sub-routes system)
              (chat/sub-routes system)
              (metric-routes)
              (account/sub-routes system)
              event-routes/sub-routes
              (route/not-found {:message "Not found"}))
      feature-events/wrap-feature-events
      (signin/wrap-sign-in (:users (:ixravan.features.components/auth system)))
      wrap-json
      wrap-keyword-params
      wrap-params))

(defn load-analysis!
  "Builds the analytical units of the analysis folder of a project, writes them to the folder's
  analytical-units EDN and loads them into the database."
  [db-spec project-id project-name folder]
  (let [units (builder/build-analytical-units-for! {:project-name project-name :project-id project-id}
                                                   ;; The path function maps a file name to its place
                                                   ;; inside the analysis folder.
                                                   (partial paths/make-analysis-path-to folder)
                                                   (java.time.Instant/now))]
    ;; The units are written as one EDN vector before the database load.
    (spit (paths/make-analysis-path-to folder paths/analytical-units-edn) (pr-str (vec units)))
    (post-analysis-db-loading/load-analytical-units-from db-spec project-id folder true)
    (count units)))

(defn -main
  "`serve` starts the server on :ixravan-port (8080); `load <project-id> <folder> [name]` loads
  an analysis folder."
  [& [command project-id folder project-name]]
  ;; Any command other than "load", nil included, starts the server.
  (case command
    "load" (do (println "Loaded" (load-analysis! (db/persistent-connection) (parse-long project-id)
                                                 (or project-name (str "project-" project-id)) folder)
                        "analytical units")
               ;; shutdown-agents lets the JVM exit once the load is done.
               (shutdown-agents))
    (let [system (ig/init (system-config config/env))
          port (parse-long (str (:ixravan-port config/env 8080)))]
      (run-jetty (app system) {:port port}))))
