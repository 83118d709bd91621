;; Helpers for the server's outgoing requests to the portal.
(ns lorvanor.features.network.utils
  (:require [ixravan.features.event-tracking.util :as util]
            [ixravan.util.os :as os]
            [lorvanor.config :as config]
            [medley.core :as m]))

(defn add-portal-signature
  "Adds the x-ixravan-signature header \"<millis>.<HMAC-SHA256 of <millis>.<form params>>\", keyed
  with the :ixravan-portal-signature-secret setting, else this machine's id."
  [request]
  ;; The configured secret is preferred; without it, the key is this machine's id, computed once
  ;; per process.
  (let [millis (str (System/currentTimeMillis))
        secret (or (:ixravan-portal-signature-secret config/env) (os/memo-machine-id))]
    (assoc-in request [:headers "x-ixravan-signature"]
              ;; The signed text is the millis, a dot and pr-str of the form params. The header
              ;; repeats the millis before the hex HMAC, so both parts are needed to check it.
              (str millis "." (util/anonymize-string (str millis "." (pr-str (:form-params request))) secret)))))

(defn request-with-proxy-settings
  "Adds clj-http's proxy options for `proxy-config` ({:host :port :user :password}) to `request`."
  [request {:keys [host port user password] :as _proxy-config}]
  ;; assoc-some skips nil values, so a missing port or missing credentials add no key.
  (m/assoc-some request :proxy-host host :proxy-port port :proxy-user user :proxy-pass password))
