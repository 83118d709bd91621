;; Access to the system's components from the API handlers.
(ns ixravan.features.api.core)

(defn api-auth
  "The auth component of the system."
  [system]
  (:ixravan.features.components/auth system))
