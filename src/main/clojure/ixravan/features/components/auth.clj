;; The auth component: gives the signed-in user of a request. The server's sign-in middleware
;; puts the user under :ixravan/user.
(ns ixravan.features.components.auth)

(defn user
  "The request's user, as {:user-id :username :account-id :user-privileges}, or nil."
  [_auth-component request]
  (:ixravan/user request))
