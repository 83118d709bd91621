;; Serves POST /analytics/ui by passing the request to the shared UI-events handler, along with a
;; sender that tags events with the logged-in user and a resolver that maps a page URL to an
;; on-prem analysis menu item.
(ns ^{:doc "Exploses internal routes for sending analytics events from the UI.
  An example usage is 'feature-access' event (subtype 'click') produced when clicking on the Software Portfolio tabs."} lorvanor.event-tracking.routes
  (:require [lorvanor.event-tracking.events :as events]
            [lorvanor.views.analyses.menu-description :as menu-description]
            [ixravan.features.event-tracking.handlers :as analytics-handlers]
            [ixravan.features.menus :as menus]
            [ixravan.features.util.url :as url]
            [compojure.core :refer [context defroutes POST]]
            [medley.core :as m]
            [lorvanor.auth.utils :as auth-utils]))

(defn- send-event [req event]
  ;; assoc-some adds :user-id only when a user is logged in, so anonymous events are sent without
  ;; the key instead of with nil.
  (events/send-event (m/assoc-some event :user-id (auth-utils/logged-in-user req))))

(defn feature-menu-item
  "Finds the corresponding 'menu item' for given url, which can be:
  - just the path itself (as :uri in ring request)
  - full URL (including protocol, host, path, query params and fragmet) - sent by the frontend"
  [full-url-or-only-path]
  ;; some-> stops at nil, so if to-uri returns nil the path is nil and the lookup falls through to
  ;; :unknown.
  (let [url-path (some-> (url/to-uri full-url-or-only-path) .getPath)]
    (or (menus/match-path-to-menu-item (menu-description/onprem-analysis-menu)
                                       url-path)
        :unknown)))

(defroutes sub-routes
  (context "/analytics" []
    (POST "/ui" req (analytics-handlers/ui-events req send-event feature-menu-item "-"))))
