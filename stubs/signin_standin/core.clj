;; Stand-in for the server's sign-in service (users, accounts and privileges are managed by the
;; full on-prem server, which is not part of this program): a fixed user list from the settings,
;; each user signed in by a Bearer token.
(ns signin-standin.core
  (:require [clojure.edn :as edn]
            [clojure.string :as str]))

(defn users-from
  "The users of the :ixravan-users setting, an EDN map of Bearer token to
  {:user-id :username :account-id :user-privileges}."
  [settings]
  (some-> (:ixravan-users settings) edn/read-string))

(defn wrap-sign-in
  "Signs in the user of the request's Bearer token: the user goes under :ixravan/user (with its
  :identity), and its friend identity under :cemerick.friend/identity."
  [handler users]
  (fn [request]
    (let [token (some->> (get-in request [:headers "authorization"]) (re-matches #"(?i)Bearer\s+(.+)") second str/trim)]
      (handler (if-let [{:keys [username] :as user} (get users token)]
                 (assoc request
                        :ixravan/user (assoc user :identity username)
                        :cemerick.friend/identity {:current username})
                 request)))))
