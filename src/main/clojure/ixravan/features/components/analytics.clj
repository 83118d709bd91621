;; The analytics component: sends user events (see lorvanor.event-tracking.events).
(ns ixravan.features.components.analytics)

(defprotocol AnalyticsComponent
  (-send-user-event [this user event-type properties]))

(defn send-user-event
  "Sends a user event through the system's analytics component (the key derived from
  :ixravan.features.components/analytics)."
  [system user event-type properties]
  (let [k :ixravan.features.components/analytics]
    ;; Takes the value of the first system entry whose key isa? the analytics key, so a key derived
    ;; from it also matches; map order decides among several.
    (-send-user-event (some (fn [[ck v]] (when (isa? ck k) v)) system) user event-type properties)))
