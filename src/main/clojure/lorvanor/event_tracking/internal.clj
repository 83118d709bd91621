;; Marks the events of internal installations (the :ixravan-internal setting) so that they can
;; be told apart from customers' events.
(ns lorvanor.event-tracking.internal
  (:require [lorvanor.config :as config]))

(defn wrap-internal-event [event]
  (cond-> event
    (:ixravan-internal config/env) (assoc-in [:user-properties :internal?] true)))
