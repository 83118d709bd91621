;; Observations are grouped per analytical unit and reduced to the latest observation per metric.
;; Observations whose metric has dependencies are tagged with a weighted metric, then folded into
;; per-metric accumulators and summarized as found/missing/value maps. An accumulator is either
;; simple, holding a summed value, or scalable, holding a weighted sum and its denominator.
;; aggregate-groups does all of this in one pass. aggregatables-by-area builds accumulators per
;; unit or sub-area, and summary-of-aggregatables later merges and summarizes them.
(ns ^{:doc "Aggregate observations from analytical units, producing summary values."} ixravan.features.analytics.analysis-queries.aggregation
  (:require [ixravan.post-analysis.analytics :as analytics]))

(defn group-by-analytical-unit-id
  [observations]
  ;; Units with a nil id end up together in one group.
  (vals (group-by :analytical-unit-id observations)))

(defn select-recent-in-group
  [observations]
  (vals
   (reduce
    (fn [acc {:keys [created-at metric] :as ob}]
      ;; Keyed by metric, so only one observation per metric survives in each group.
      (if-let [{existing-created-at :created-at} (get acc metric)]
        ;; created-at must support .after, as java.util.Date does; on equal timestamps the
        ;; earlier-seen observation is kept.
        (if (.after created-at existing-created-at)
          (assoc acc metric ob)
          acc)
        (assoc acc metric ob)))
    {}
    observations)))

(defn select-recent
  "Deduplicate observations by recency. We query the DB by timestamp
  range, e.g. a one-day window. If there are multiple analyses in that
  window, we only want the latest observations."
  [observation-groups]
  (mapv select-recent-in-group observation-groups))

(defn- first-available-metric
  [observations-by-metric metrics]
  (let [metric? (set metrics)]
    ;; Returns the first key, in the map's own key order, that is among the candidate metrics, or
    ;; nil when none is present.
    (some metric? (keys observations-by-metric))))

(defn- weighted-metric-dispatch
  [metric _observations-by-metric]
  ;; Only the two covered-LOC metrics get a derived weight; any other metric, including nil, uses
  ;; its own raw value.
  (case metric
    :hotspot-code-coverage-covered-loc :hotspot-covered-loc
    :code-coverage-covered-loc :covered-loc
    :default))

(defmulti weighted-metric-value #'weighted-metric-dispatch)

(defmethod weighted-metric-value :default
  [metric observations-by-metric]
  (:value (get observations-by-metric metric)))

(defn- coverage-total-loc-from
  [covered-loc percentage]
  (if (zero? percentage)
    0
    ;; Derives total LOC from covered LOC, e.g. 300 covered at 60 percent gives 100 * 300 / 60 =
    ;; 500; a zero percentage yields 0 instead of dividing by zero.
    (* 100 (/ covered-loc percentage))))

(defmethod weighted-metric-value :covered-loc
  [metric observations-by-metric]
  (let [covered-loc (:value (get observations-by-metric metric))
        percentage (:value (:code-coverage-percentage observations-by-metric))]
    (coverage-total-loc-from covered-loc percentage)))

(defmethod weighted-metric-value :hotspot-covered-loc
  [metric observations-by-metric]
  (let [covered-loc (:value (get observations-by-metric metric))
        percentage (:value (:hotspot-code-coverage-percentage observations-by-metric))]
    (coverage-total-loc-from covered-loc percentage)))

(defn observation-group-to-aggregatables
  "Scalable observations cannot be aggregated unless we know the value
  of their 'weighted metric'. Before we break up the observation
  groups, we need to extract the relevant weighted-metric from the
  group. This must be done *after* selecting the most recent
  observations."
  [observation-group]
  ;; If a metric repeats in the group, the last one wins, which is why recency selection must run
  ;; first.
  (let [metric->ob (into {} (map (juxt :metric identity) observation-group))]
    (map (fn [{:keys [metric] :as ob}]
           ;; Only metrics listed in analytics/metric-dependencies get a :weighted-metric; the rest
           ;; pass through untouched.
           (if-let [deps (get analytics/metric-dependencies metric)]
             (assoc ob
                    :weighted-metric
                    (weighted-metric-value
                     (first-available-metric metric->ob deps)
                     metric->ob))
             ob))
         observation-group)))

;; Here we capture and handle edge-cases in the existing data
(defn- invalid-code-health? [score]
  ;; Scores outside 1.0 to 10 inclusive, such as 0 or 11, count as invalid.
  (not (<= 1.0 score 10)))

(def ^:private code-health-metric? #{:average-code-health :hotspot-code-health})

(defn aggregation-strategy-dispatch [_ {:keys [metric value weighted-metric] :as _observation}]
  ;; The invalid code health check comes first, so such observations never take the scalable path.
  ;; Any non-nil, non-false weight, including 0, selects :scalable.
  (cond
    (and (code-health-metric? metric) (invalid-code-health? value))
    :zero-code-health

    weighted-metric
    :scalable

    :else
    :simple))

(defmulti update-with-observation #'aggregation-strategy-dispatch)

(defmethod update-with-observation :simple
  [acc {:keys [metric value]}]
  ;; The count and sum are created on first use through fnil, so an empty accumulator map works.
  (update-in
   (update-in acc [metric :observation-count-for-metric] (fnil inc 0))
   [metric :value]
   #((fnil + 0) % value)))

(defmethod update-with-observation :scalable
  [acc {:keys [metric value weighted-metric]}]
  (-> acc
      (update-in [metric :observation-count-for-metric] (fnil inc 0))
      ;; Values 8 with weight 100 and 6 with weight 300 give scaled 2600 and denominator 400, later
      ;; summarized as 6.5.
      (update-in [metric :scaled] #((fnil + 0) % (* value weighted-metric)))
      (update-in [metric :denominator] #((fnil + 0) % weighted-metric))))

(defmethod update-with-observation :zero-code-health
  [acc {:keys [metric]}]
  (-> acc
      (update-in [metric :observation-count-for-metric] (fnil inc 0))
      ;; Adds nothing, but creates :scaled and :denominator, so the metric is still treated as
      ;; scalable; the observation counts as found while contributing no weight.
      (update-in [metric :scaled] (fnil + 0))
      (update-in [metric :denominator] (fnil + 0))))

;; The strategy is inferred from the presence of :scaled, since accumulators do not record which
;; update method built them.
(defmulti merge-aggregations (fn [_acc aggregation] (if (:scaled aggregation) :scalable :simple)))

(defmethod merge-aggregations :simple
  [acc {:keys [observation-count-for-metric value]}]
  (update-in
   (update-in acc [:observation-count-for-metric] #((fnil + 0) % observation-count-for-metric))
   [:value]
   #((fnil + 0) % value)))

(defmethod merge-aggregations :scalable
  [acc {:keys [observation-count-for-metric denominator scaled]}]
  (-> acc
      (update-in [:observation-count-for-metric] #((fnil + 0) % observation-count-for-metric))
      (update-in [:scaled] #((fnil + 0) % scaled))
      (update-in [:denominator] #((fnil + 0) % denominator))))

(defmulti summarize-aggregation (fn [aggregation _] (if (:scaled aggregation) :scalable :simple)))

(defmethod summarize-aggregation :scalable
  [{:keys [observation-count-for-metric denominator scaled]} analytical-unit-count]
  {:found   observation-count-for-metric
   :missing (- analytical-unit-count observation-count-for-metric)
   ;; The value cannot be weighted when the denominator is 0
   :value   (if (zero? denominator) 0 (/ scaled denominator))})

(defmethod summarize-aggregation :simple
  [{:keys [observation-count-for-metric value]} analytical-unit-count]
  {:found   observation-count-for-metric
   :missing (- analytical-unit-count observation-count-for-metric)
   :value   value})

(defn summarize-metrics
  [analytical-unit-count metrics]
  (into {}
        (map (fn [[metric aggregation]]
               [metric (summarize-aggregation aggregation analytical-unit-count)])
             metrics)))

(defn- extract-unit-id-when-project-group
  "For use with `keep`. We just want the ids of the projects. Returns
  `nil` when we don't want the id."
  [observation-group]
  ;; Only the first observation is inspected, so every observation in a group is expected to share
  ;; the unit's type.
  (let [sample-observation (first observation-group)]
    (when (= :project (:analytical-unit-type sample-observation))
      (:analytical-unit-id sample-observation))))

(defn- sub-unit-of-project? [analytical-unit-ids-for-projects observation-group]
  (let [sample-observation (first observation-group)]
    (and (not= :project (:analytical-unit-type sample-observation))
         ;; Project groups themselves are never removed.
         (contains? analytical-unit-ids-for-projects (:analytical-unit-parent-id sample-observation)))))

(defn- remove-overlapping-groups
  "Removes sub-project analytical units whose parent project is already
  present in the collection, to avoid double-counting.

  Example: if Project B and Component X (child of B) are both tagged,
  Component X is removed because Project B already covers it. But if
  only Component Y (child of untagged Project C) is tagged, it is kept."
  [observation-groups]
  (let [analytical-unit-ids-for-projects (set (keep extract-unit-id-when-project-group observation-groups))]
    (remove (partial sub-unit-of-project? analytical-unit-ids-for-projects) observation-groups)))

(defn aggregate-groups
  "Aggregates observation groups into a single metrics map.
   Returns {:metric-name {:found n :missing m :value v}}"
  [groups]
  (->> groups
       (map select-recent-in-group)
       (mapcat observation-group-to-aggregatables)
       (reduce update-with-observation {})
       ;; Groups are counted before deduplication, and this count is the basis for :missing.
       (summarize-metrics (count groups))))

(defn aggregatables-by-area [groups-per-analytical-unit area-id]
  ;; Each group is first reduced to its latest observation per metric, then each observation's
  ;; :weighted-metric is computed here.
  (let [aggregatables (mapcat observation-group-to-aggregatables (select-recent groups-per-analytical-unit))
        aggregatables-by-area (group-by (fn [{:keys [parent-area-id analytical-unit-id]}]
                                          ;; Units sitting directly in the requested area are keyed
                                          ;; individually. Everything deeper is pooled under its
                                          ;; parent area's id.
                                          (if (= parent-area-id area-id)
                                            [:analytical-unit-id analytical-unit-id]
                                            [:area-id parent-area-id]))
                                        aggregatables)]
    (update-vals aggregatables-by-area
                 (fn [aggregatables]
                   (reduce update-with-observation {} aggregatables)))))

(defn- merge-aggregatable
  "Returns acc merged with a single aggregatable (map of metric->aggregation)."
  [acc aggregatable]
  (reduce-kv
   (fn [m metric metric-agg]
     ;; The first merge for a metric receives a nil accumulator, which the fnil defaults in
     ;; merge-aggregations handle.
     (update m metric merge-aggregations metric-agg))
   acc aggregatable))

(defn- rollup-aggregatables [aggregatables]
  (reduce merge-aggregatable {} aggregatables))

(defn summary-of-aggregatables
  "Rolls up multiple aggregatables and returns a metrics map.
   Returns {:metric {:found n :missing m :value v}}."
  [analytical-unit-count aggregatables-per-area]
  ;; The caller supplies the unit count, because merged accumulators no longer carry how many units
  ;; they covered.
  (summarize-metrics analytical-unit-count (rollup-aggregatables aggregatables-per-area)))

(defn analytical-unit-groups [observations]
  ;; Overlapping sub-units are removed here, before any recency selection or aggregation.
  (-> observations
      group-by-analytical-unit-id
      remove-overlapping-groups))
