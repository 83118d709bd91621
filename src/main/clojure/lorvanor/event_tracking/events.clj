;; Builds analytics events, anonymizes their sensitive fields and posts them to the portal
;; analytics endpoint on a background future, gated by configuration and offline mode. The
;; `send-event` function stamps the time and checks the gates, `send-event*` enriches the event
;; through `prepare-event`, adds authentication and performs the HTTP post, and `anonymize` hashes
;; values under the keys in `anonymized-ks`. The `format-error` and `log-error-and-send-event`
;; helpers shape error payloads. The `AnalyticsComponentImpl` record, started by Integrant, both
;; sends each user event and stores it in the local database.
(ns ^{:doc "Basic machinery for sending analytics events to onprem portal
  (and eventually final destinations like Amplitude).

  The portal API is protected by basic authentication using license data.
  It's quite similar to license-check api and uses the same logic to verify license information
  under the hood - but the results of license checks for the purpose of this API are cached for 1 hour
  by the customer portal app.
  This authentication is used whenever there's a valid license.
  If there's none (or invalid) we use `network-utils/add-portal-signature`.
  This is especially needed for events before license activation such as
  'installation', 'welcome', 'welcome-trial*'.

  See Slab documentation: https://docs.vendor.example/posts/on-prem-usage-data-gathering"}
  lorvanor.event-tracking.events
  (:require [lorvanor.event-tracking.internal :refer [wrap-internal-event]]
            [lorvanor.config :as config]
            [lorvanor.database.db :as db]
            [lorvanor.features.license.license-feature :as license]
            [lorvanor.features.network.network-feature :as network]
            [lorvanor.features.network.utils :as network-utils]
            [lorvanor.features.version :as version]
            [lorvanor.specs :as lorvanor-specs]
            [ixravan.util.os :as os]
            [clj-http.client :as http]
            [clojure.spec.alpha :as s]
            [ixravan.features.event-tracking.events-db :as events-db]
            [ixravan.features.event-tracking.util :as util]
            [ixravan.features.event-tracking.events :as events]
            [ixravan.features.components.analytics :refer [AnalyticsComponent]]
            [ixravan.features.util.log :as ulog]
            [ixravan.specs :as specs]
            [integrant.core :as ig]
            [medley.core :as m]
            [taoensso.timbre :as log]))

;; Endpoint that `send-event*` posts every prepared event to; it does not change with
;; configuration.
(def analytics-api-url "https://portal.vendor.example/api/analytics/events")
(s/def ::event-type keyword?)
(s/def ::user-id :ixravan.specs/non-empty-string)
(s/def ::device-id :ixravan.specs/non-empty-string)
(s/def ::event-properties map?)
(s/def ::user-properties map?)

;; `s/int-in` accepts only integers, with the lower bound included and the upper bound excluded, so
;; seconds-based or floating timestamps fail the spec.
(s/def ::unix-epoch-millis
  ;; valid for milliseconds since Unix epoch
  (s/int-in 1656080668720 4084352668720))

(s/def ::event-time ::unix-epoch-millis)
(s/def ::event (s/keys :req-un [::event-type]
                       :opt-un [::user-id ::device-id
                                ::user-properties ::event-properties ::event-time]))

;; Keys match either as keywords or by their string name in `anonymize`, so both `:email` and
;; "email" map entries are hashed.
(def anonymized-ks #{:email :file :username :user-id :function :author :files :pr-author
                     :repo :authors :machine-id})

(defn anonymize "Anonymize string values for specified keys in a nested data structure.
  For Simple string values use `anonymize-string` instead."
  [v secret-base]
  ;; Example: {:user-id "bob" :meta {:files ["a" "b"]} :n 1} hashes "bob" and both file names,
  ;; while :n is kept; when a listed key holds a map or a collection that does not start with a
  ;; string, the code recurses into it instead of hashing it.
  (cond
    (map? v) (m/map-kv (fn [k v]
                         ;; The set of key names is rebuilt on every entry, which is what lets
                         ;; string keys match.
                         (let [anonymized (when (or (anonymized-ks k)
                                                    ((set (map name anonymized-ks)) k))
                                            (cond
                                              (string? v) (util/anonymize-string v secret-base)
                                              ;; anonymize string values in collection
                                              (and (coll? v)
                                                   ;; Only the first element is checked, so a collection
                                                   ;; starting with a string is taken to hold only
                                                   ;; strings.
                                                   (string? (first v)))
                                              (map #(util/anonymize-string % secret-base) v)
                                              :else nil))]
                           [k (or anonymized
                                  (anonymize v secret-base))]))
                       v)
    ;; Non-map collections come back as vectors whatever their original type.
    (coll? v) (mapv #(anonymize % secret-base) v)
    :else v))

(defn installation-type-info [env]
  ;; A missing or false `:ixravan-in-docker` yields {:docker? nil :jar? true}, so exactly one of
  ;; the two flags is truthy.
  (let [docker? (:ixravan-in-docker env)]
    {:docker? docker?
     :jar? (not docker?)}))

(defn- prepare-event
  "Prepare event, ie anonymize and add instance id and user-properties with trial flag, version and active-authors count, "
  [db-spec event]
  ;; The instance id is both added to the event and used as the secret for hashing, so hashes stay
  ;; stable per installation.
  (let [{:keys [instance-id]} (license/get-instance-data db-spec)
        active-authors (license/active-authors-from db-spec)
        user-properties (merge
                         {:version @version/ixravan-version
                          :machine-id (os/memo-machine-id)
                          :active-authors {:count (count active-authors)}}
                         (installation-type-info config/env))
        extra (wrap-internal-event
               {:instance-id instance-id
                :user-properties (m/assoc-some user-properties :trial? (license/current-plan-trial? db-spec))})
        anonymized-event (anonymize event instance-id)]

    ;; Deep merge puts the event last, so the caller's own fields win over the added defaults,
    ;; while nested `:user-properties` maps combine key by key.
    (m/deep-merge extra anonymized-event)))

(defn- add-authentication
  "Adds request signature (x-ixravan-signature header) as the authentication mechanism (used by portal)
  If there's a valid license, we also add it as 'basic auth' so the portal can enrich event data
  with additional customer/subscription information."
  [request db-spec]
  ;; The portal signature is always attached; basic auth with the license username and key is added
  ;; only when a valid license exists.
  (let [{:keys [username license-key] :as license} (license/valid-license db-spec)]
    (cond-> (network-utils/add-portal-signature request)
      license (assoc :basic-auth [username license-key]))))

(s/fdef send-event*
        :args (s/cat :db-spec :lorvanor.specs/db-spec
                     :event ::event))

(defn- send-event*
  "Submits an event for analytics purposes.
  Uses our customer portal API to deliver those events to the ultimate destination(s).
  At minimum, requires `:event-type`
  Automatically adds `:instance-id` based on the current config stored in the DB.

  Most events should also have `:user-id`, especially if they are related to an authenticated user.
  If `:user-id` is provided, it will be anonymized (using HMAC+SHA256 algorithm)
  to make sure we do not send personal information to third parties (like Amplitude).
  The reason for this is because on-prem doesn't use opaque user ids,
  but rather real usernames.

  Events triggered by anonymous users should have `:device-id`."
  [db-spec event]
  ;; Timeouts and proxy settings are shared with the license check, so events obey the same network
  ;; configuration.
  (let [event-data (prepare-event db-spec event)
        event-request (network-utils/request-with-proxy-settings
                       {:conn-timeout license/license-check-conn-timeout
                        :socket-timeout license/license-check-socket-timeout
                        :form-params event-data :content-type :transit+json
                        :accept :transit+json :as :transit+json
                        :coerce :always :throw-exceptions false}
                       (network/proxy-server-configuration db-spec))]
    ;; With `:throw-exceptions false`, error status codes come back as a response instead of
    ;; throwing; the catch handles connection failures and timeouts, which are logged and yield
    ;; nil.
    (try
      (log/debugf "Send event: event-type=%s." (:event-type event-data))
      (http/post analytics-api-url (add-authentication event-request db-spec))
      (catch Exception e
        (log/errorf "Cannot send event: %s %s" (.getMessage e) event-request)))))

(s/fdef send-event
        :args (s/cat :event ::event))

(defn send-event
  "Asynchronously (future) send event, but only if enabled and global offline mode not enabled."
  [event]
  ;; The time is taken on the calling thread, before the future runs, and it overwrites any
  ;; `:event-time` the caller supplied.
  (let [db-spec (db/persistent-connection)
        now (System/currentTimeMillis)
        event-with-time (assoc event :event-time now)]
    ;; When diagnostics are disabled or offline mode is on, nothing is sent and the result is nil;
    ;; otherwise the result is the future.
    (when (and (:ixravan-send-diagnostics-and-usage config/env)
               (not (network/global-offline-mode? db-spec)))
      ;; Created on the caller's thread so that a failure inside the future can still log where the
      ;; send was requested.
      (let [client-stack-trace (Exception. "Client stack trace")]
        (future
          (try
            (send-event* db-spec event-with-time)
            (catch Throwable e
              (log/error e "Unhandled exception at:" "lorvanor/event_tracking/events.clj"
                         "line:" 193 "on thread:" (.getName (Thread/currentThread)))
              (log/error client-stack-trace "client stack trace:"))))))))

;;; Helper methods for more consistent event handling

(defn log-error-and-send-event "Logs error/exception (`e`) like ordinary `log/error` function
  and then sends `:log-error` event with `:message`, `:stacktrace` and `extra-event-properties`."
  [e msg extra-event-properties]
  ;; The event goes through `send-event`, so it is subject to the same diagnostics and offline
  ;; gates as any other event.
  (log/error e msg)
  ;; The extra properties are merged last, so a caller-supplied `:error` key replaces the generated
  ;; message and stacktrace.
  (send-event {:event-type :log-error
               :event-properties (merge {:error {:message msg
                                                 :stacktrace (events/exception->error e)}}
                                        extra-event-properties)}))

(defn format-error "Helper function for more consistent error handling.
  `error` should be either nil, string (error message),
  or a map (error structure, presumably with at least the `:message` key).
  Anything else is Garbage-In-Garbage-Out.

  This is not applied automatically, it needs to be used by the client (e.g. welcome.clj)"
  [error]
  ;; Examples: "boom" gives {:error {:message "boom"}}; {:error "boom"} unwraps and gives the same;
  ;; {:code 5} gives {:error {:code 5 :message "Unspecified error."}}.
  (cond
    (nil? error) nil
    (string? error) {:error {:message error}}
    (:error error) (format-error (:error error))
    (map? error) {:error (if (:message error)
                           error
                           (assoc error :message "Unspecified error."))}
    :else error))

;; Re-exported so that callers of this namespace need no extra require.
(def exception->error events/exception->error)

;;; Analytics component (see `ixravan.features.components.analytics` namespace)

(defrecord AnalyticsComponentImpl [db-source]
  AnalyticsComponent

  ;; The `:identity` of the user becomes `:user-id`, which is hashed because `:user-id` is in
  ;; `anonymized-ks`.
  (-send-user-event [{db-source :db-source} user event-type properties]
                    (send-event {:event-type event-type
                                 :user-id (:identity user)
                                 :event-properties properties})
                    ;; Local storage runs on its own future and does not depend on the diagnostics
                    ;; setting or offline mode that govern the remote send.
                    (let [client-stack-trace (Exception. "Client stack trace")]
                      (future
                        (try
                          (try
                            ;; `db-source` is called as a function to get the connection at storage
                            ;; time.
                            (events-db/store-event! (db-source)
                                                    {:event-type event-type
                                                     :event-properties properties
                                                     :user user})
                            (catch Exception e
                              (log/warnf e "Failed to persist analytics event to DB: %s" event-type)))
                          ;; The outer catch logs errors that are not exceptions, which the inner
                          ;; warning handler lets through.
                          (catch Throwable e
                            (log/error e "Unhandled exception at:" "lorvanor/event_tracking/events.clj"
                                       "line:" 240 "on thread:" (.getName (Thread/currentThread)))
                            (log/error client-stack-trace "client stack trace:")))))))

;; Integrant builds the component from the `:db-source` entry of its configuration.
(defmethod ig/init-key ::component [_ {:keys [db-source]}]
  (->AnalyticsComponentImpl db-source))

;; Deriving from the shared analytics key lets references to that key resolve to this component.
(derive ::component :ixravan.features.components/analytics)
