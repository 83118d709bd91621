;; The signed-in user of a request, as friend keeps it.
(ns lorvanor.auth.utils
  (:require [cemerick.friend :as friend]))

(defn logged-in-user
  "The username of the request's friend identity, or nil."
  [request]
  (:current (friend/identity request)))
