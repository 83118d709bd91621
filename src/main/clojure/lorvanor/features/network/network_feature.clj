;; Network settings kept in instance_settings: the proxy ("proxy-host", "proxy-port",
;; "proxy-user", "proxy-password") and the global offline mode ("offline-mode" = "true").
(ns lorvanor.features.network.network-feature
  (:require [lorvanor.features.license.license-feature :as license]))

(defn proxy-server-configuration [db-spec]
  (when-let [host (license/setting db-spec "proxy-host")]
    {:host     host
     :port     (some-> (license/setting db-spec "proxy-port") Integer/parseInt)
     :user     (license/setting db-spec "proxy-user")
     :password (license/setting db-spec "proxy-password")}))

(defn global-offline-mode? [db-spec]
  (= "true" (license/setting db-spec "offline-mode")))
