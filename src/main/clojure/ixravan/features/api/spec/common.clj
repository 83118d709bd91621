;; Patterns shared by the API specs. YYYY-MM-DD matches a calendar date written as four-digit
;; year, month and day joined by dashes (e.g. "2024-03-31"), as the safeguards date params are.
(ns ixravan.features.api.spec.common)

(def YYYY-MM-DD #"\d{4}-\d{2}-\d{2}")
