;; The canonical list of measurement metrics that analytical units may carry. Each table row is
;; [metric-id weight-metrics]: loading stores every metric-id as a metric type (by name), and
;; weight-metrics lists, in preference order, the metrics whose value weights this one when units
;; are aggregated (nil for metrics that are summed or taken as they are). A covered-LOC weight
;; stands in for the total LOC when only the covered count was observed. metric_description checks
;; its definitions against valid-metric? and metric-dependencies.
(ns ixravan.post-analysis.analytics)

(def measurement-metrics-table
  "Every metric an analytical unit may carry, as [metric-id weight-metrics]."
  [[:hotspot-code-health                [:lines-of-code]]
   [:average-code-health                [:lines-of-code]]
   [:lines-of-code                      nil]
   [:revisions                          nil]
   [:code-familiarity                   [:lines-of-code]]
   [:knowledge-islands                  [:lines-of-code]]
   [:code-coverage-percentage           [:code-coverage-total-loc :code-coverage-covered-loc]]
   [:hotspot-code-coverage-percentage   [:hotspot-code-coverage-total-loc :hotspot-code-coverage-covered-loc]]
   [:code-coverage-total-loc            nil]
   [:hotspot-code-coverage-total-loc    nil]
   [:code-coverage-covered-loc          nil]
   [:hotspot-code-coverage-covered-loc  nil]
   [:task-count                         nil]
   [:unplanned-work-percentage          [:task-count]]
   [:avg-time-in-development-minutes    [:task-count]]
   [:pending-work-minutes               nil]
   [:pending-work-tasks                 nil]])

(def metric-dependencies
  "Weighted metric -> its weight metrics in preference order (the first is the weight metric)."
  (into {} (filter second) measurement-metrics-table))

(def valid-metric?
  "The set of known metric ids; called as a predicate on a metric keyword."
  (set (map first measurement-metrics-table)))
