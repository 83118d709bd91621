;; Turns an exception into a map of its stack trace and cause chain that holds only a few chosen
;; keys, so it can be sent as a tracking event. Long traces are cut to their first and last frames,
;; and every frame is turned into a string.
(ns ixravan.features.event-tracking.events
  (:require [medley.core :as m]))

(defn- amplitude-friendly-trace
  "Make sure the trace is accepted by amplitude,
   meaning make it vector of strings with a limit on the number of elements"
  [max-trace-size trace]
  (let [count (count trace)
        half-trace (int (/ max-trace-size 2))]
    (mapv str (if (> count max-trace-size)
                ;; For example, a 250-frame trace with a limit of 200 keeps frames 0–99, then
                ;; "...", then frames 150–249, which makes 201 elements in all.
                (concat (take half-trace trace)
                        ["..."]
                        (drop (- count half-trace) trace))
                trace))))

(defn- amplitude-friendly-cause
  [m]
  ;; The `:ex-type` key is only added when the cause's data has a `:type`.
  (m/assoc-some (select-keys m [:type :at])
                :ex-type (get-in m [:data :type])))

(defn exception->error
  " Make sure we only include unsensitive data, ie nothing that could potentially
    reveal anything about the customers environment/data
    We do that by being explicit about what keys to include in the event"
  ([exception]
   (exception->error exception 200))
  ([exception max-trace-size]
   ;; `Throwable->map` gives the `:trace` frames and the `:via` chain, and everything else it
   ;; returns is dropped.
   (let [{:keys [trace via]} (Throwable->map exception)]
     {:trace (amplitude-friendly-trace max-trace-size trace)
      :via (map amplitude-friendly-cause via)})))
