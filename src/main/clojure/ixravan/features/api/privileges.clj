;; Names of the global user privileges that the API checks.
(ns ixravan.features.api.privileges)

(def analytics-read "analytics.read")
(def analytics-write "analytics.write")
