;; Rejects API requests whose authenticated user lacks a required global privilege, answering with
;; a forbidden response. Middleware from wrap-authorize-global handles both sync and async Ring
;; calls, and restrict-routes attaches it through wrap-routes, so it runs only after a route
;; matches.
(ns ixravan.features.api.auth
  (:require [ixravan.features.components.auth :as auth]
            [ixravan.features.api.core :as api]
            [ixravan.features.util.api :as api-utils]
            [compojure.core :refer [wrap-routes]]))

(defn- has-user-privilege? [system request required-privilege]
  (let [{:keys [user-privileges]} (auth/user (api/api-auth system) request)]
    ;; A missing privilege list becomes an empty set, so the check fails.
    (contains? (set user-privileges) required-privilege)))

(defn wrap-authorize-global
  "verify if authenticated user has the required user privilege at the global (account/instance) level"
  [system handler required-privilege]
  (let [forbidden #(api-utils/forbidden (format "Forbidden access, missing privilege: %s" required-privilege))]
    (fn
      ;; The async arity sends the forbidden response through respond instead of returning it.
      ([request respond raise]
       (if (has-user-privilege? system request required-privilege)
         (handler request respond raise)
         (respond (forbidden))))
      ([request]
       (if (has-user-privilege? system request required-privilege)
         (handler request)
         (forbidden))))))

(defn restrict-routes [system handler required-privilege]
  (wrap-routes handler #(wrap-authorize-global system % required-privilege)))
