;; Answers GET /account/ui-context with the requesting user's admin flag, username and ids, read
;; from the system's API auth component.
(ns ixravan.features.api-ui.routes.account
  (:require [ixravan.features.api.core :as api-core]
            [ixravan.features.api.privileges :as privileges]
            [ixravan.features.components.auth :as auth]
            [ixravan.features.util.api :as api-utils]
            [compojure.core :as c :refer [context GET]]))

(defn- ui-context
  "Returns base UI context that is required for app to function."
  [system request]
  ;; admin? is true only with the "admin.full-access" privilege; nil user or account ids become 0.
  (let [auth-comp       (api-core/api-auth system)
        {:keys [user-id username account-id user-privileges]} (auth/user auth-comp request)]
    {:admin?         (some? ((set user-privileges) "admin.full-access"))
     :username       username
     :user-id        (or user-id 0)
     :account-id     (or account-id 0)}))

(defn sub-routes [system]
  ;; The request bound here is passed to ui-context for the auth lookup.
  (context "/account" request
    (GET "/ui-context" _ (api-utils/ok (ui-context system request)))))
