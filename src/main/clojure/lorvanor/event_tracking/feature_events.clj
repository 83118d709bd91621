;; Sends analytics events for web requests through Ring middleware. In one path, the request URI is
;; matched against an ordered regex table to pick a feature name and path segments. Logged-in users
;; then get a :feature-access-view event carrying the handler's duration. In the other path, single
;; routes are wrapped so the handler is timed and an event is built from route params, error state
;; and caller props, even when the handler throws. Both paths look up the on-prem analysis menu
;; item for the URI and send the logged-in user as the user id.
(ns lorvanor.event-tracking.feature-events
  (:require [lorvanor.event-tracking.events :as events]
            [lorvanor.auth.utils :as auth-utils]
            [lorvanor.views.analyses.menu-description :as menu]
            [cemerick.friend :as friend]
            [ixravan.features.menus :as menus]
            [compojure.core :refer [wrap-routes]]))

;; Order matters because feature-event takes the first entry whose regex matches the whole URI, so
;; specific project subpages sit above the catch-all. An entry's :subsection replaces the regex
;; group in the event.
(def project-config-directory
  [{:uri-match #"^/(projects)/(\d+)$" :feature-name :project-configuration :subsection :analysis-history}
   {:uri-match #"^/(projects)/(\d+)/delta-analysis-history$" :feature-name :project-configuration :subsection :delta-analysis-history}
   {:uri-match #"^/(projects)/(\d+)/configuration$" :feature-name :project-configuration :subsection :general}
   {:uri-match #"^/(projects)/(\d+)/access-management$" :feature-name :project-configuration :subsection :access-management}
   {:uri-match #"^/(projects)/(\d+)/reports/config$" :feature-name :project-configuration :subsection :reports}
   {:uri-match #"^/(projects)/(\d+)/webhooks" :feature-name :project-configuration :subsection :pr-integration}
   {:uri-match #"^/(projects)/(\d+)/pm-integration" :feature-name :project-configuration :subsection :pm-integration}
   {:uri-match #"^/(projects)/(\d+)/notifications" :feature-name :project-configuration :subsection :notifications}
   {:uri-match #"^/(projects)/(\d+)/export" :feature-name :project-configuration :subsection :export}
   {:uri-match #"^/(projects)/(\d+)/delete" :feature-name :project-configuration :subsection :delete}
   ;; keep this below what we've explicitly matched above
   {:uri-match #"^/(projects)/(\d+)/?(.*)" :feature-name :project-configuration}])

;; These entries are appended after the project entries, so those win for any /projects/<digits>
;; URI. The capture groups become space, section and subsection in event-with; for example
;; "/configuration/general/users" yields "configuration", "general" and "users".
(def feature-directory
  (into project-config-directory
        [{:uri-match #"^/(projects)/(new)/?(.*)" :feature-name :new-project}
         {:uri-match #"^/(projects)/\d+/?(.*)" :feature-name :project-configuration}
         {:uri-match #"^/(groups)/?\d*/?(.*)" :feature-name :groups}
         {:uri-match #"^/(developer-configurations)/?\d*/?(.*)" :feature-name :developer-configurations}
         {:uri-match #"^/(reports)/(config)/?(.*)" :feature-name :reports}
         {:uri-match #"^/(configuration)/?([^/]*)/?([^/]*)/?(.*)" :feature-name :configuration}
         {:uri-match #"^/(tutorials)/?(.*)" :feature-name :tutorials}
         {:uri-match #"/\d+/(analyses)/\d+/?([^/.]*)/?([^/.]*)/?[^.]*$" :feature-name :analyses}]))

;; Returns :unknown when the URI maps to no item of the on-prem analysis menu.
(defn- feature-menu-item [url-path]
  (or (menus/match-path-to-menu-item (menu/onprem-analysis-menu) url-path)
      :unknown))

;; matches is the re-matches vector: the full URI, then the groups, and any group that is absent
;; becomes "". For example, "/projects/12/configuration" gives space "projects", section "12" and
;; subsection :general, which comes from the entry.
(defn- event-with [{:keys [feature-name] :as feature} [uri space section subsection] request-method]
  {:event-type :feature-access-view
   :event-properties {:feature-name feature-name
                      :feature-menu-item (feature-menu-item uri)
                      :path {:full uri
                             :structured {:space (or space "")
                                          :section (or (:section feature) section "")
                                          :subsection (or (:subsection feature) subsection "")}}
                      :origin request-method}})

(defn- feature-event
  "create a feature event based on uri and request method"
  [{:keys [uri request-method]}]
  ;; reduced stops at the first matching entry; if none match the result is nil and no event is
  ;; sent.
  (reduce
   (fn [acc feature]
     (let [uri-match (get feature :uri-match)]
       (if-let [matches (re-matches uri-match uri)]
         (reduced (event-with feature matches request-method)) ; return event as acc when a matching feature name is found
         acc)))
   nil
   feature-directory))

(defn- wrap-event
  "Wraps the endpoint with logic to emit an event. If props-fn returns nil,
  no event will be sent. Props fn should be (fn [req ex] ...)"
  [handler event-type props-fn]
  ;; The duration is measured when the event is emitted, so it covers the handler call, including a
  ;; failing one. If props-fn returns nil, nothing is sent.
  (let [emit-event! (fn [request start-time ex]
                      (when-let [props (props-fn request ex)]
                        (let [current-time-millis (System/currentTimeMillis)]
                          (events/send-event {:event-type event-type
                                              :event-properties (assoc props :duration-ms (- current-time-millis start-time))
                                              :user-id (auth-utils/logged-in-user request)}))))]
    ;; wrap-routes applies the timing wrapper only once the route has matched, so unmatched
    ;; requests emit nothing.
    (wrap-routes
     handler
     (fn [handler]
       (fn [request]
         (let [start (System/currentTimeMillis)]
           (try
             (let [result (handler request)]
               (emit-event! request start nil)
               result)
             ;; The event is emitted and the exception rethrown, so errors are recorded without
             ;; changing what the caller sees.
             (catch Exception e
               (emit-event! request start e)
               (throw e)))))))))

(defn- feature-event*
  [feature props {:keys [uri request-method route-params] :as req} ex]
  ;; no event for friend's authentication/authorization exceptions
  (when-not (::friend/type (ex-data ex))
    ;; Caller props are merged last and override these defaults. On success ex is nil, so :error?
    ;; is false and the friend check passes.
    (merge {:error? (some? ex)
            :origin request-method
            :path {:full uri :structured route-params}}
           (when feature
             {:feature-name feature
              :feature-menu-item (feature-menu-item uri)})
           ;; props may be a map, or a function of the request evaluated on each call.
           (if (fn? props)
             (props req)
             props))))

(defn wrap-feature-events
  "Matches on request URL/path to emit one preprogrammed feature events."
  [handler]
  ;; Nothing catches here, so a throwing handler sends no event. Anonymous requests and unmatched
  ;; URIs also send nothing.
  (fn [request]
    (let [start (System/currentTimeMillis)
          response (handler request)
          duration-ms (- (System/currentTimeMillis) start)]
      (when-let [event (and (auth-utils/logged-in-user request)
                            (feature-event request))]
        (events/send-event (-> event
                               (assoc :user-id (auth-utils/logged-in-user request))
                               (assoc-in [:event-properties :duration-ms] duration-ms))))
      response)))

(defn wrap-feature-access-event
  "Wraps the endpoint with logic to emit a feature access event."
  ([handler feature]
   (wrap-feature-access-event handler feature {}))
  ([handler feature props]
   ;; Passing a feature adds :feature-name and :feature-menu-item to every event.
   (wrap-event handler :feature-access-view (partial feature-event* feature props))))

(defn wrap-feature-event
  "Wraps the endpoint with logic to emit a feature event."
  ([handler event]
   (wrap-feature-event handler event {}))
  ([handler event props]
   ;; A nil feature leaves out the feature name and menu item, and the caller picks the event type.
   (wrap-event handler event (partial feature-event* nil props))))
