;; Logging helpers of the shared features; lorvanor.event-tracking.events requires it and logs
;; through taoensso.timbre.
(ns ixravan.features.util.log)
