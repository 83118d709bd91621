;; Defines one static description of each measurement metric (label, unit, direction, scale,
;; interpretive ranges, weight metric and help text) and serves it to the UI over HTTP. The range
;; vectors are defined first and shared by reference inside the metric maps. Interpretation text is
;; built by prose once, when the namespace loads. validate-metric-definitions! compares the ids and
;; weight metrics with the post-analysis tables and throws on any difference.
;; metric-definitions-by-id runs that check before building a lookup map, while the /metrics route
;; returns the vector as it stands without checking it.
(ns ^{:doc "Data-structure for describing the metrics, to be consumed by the UI\n  to avoid multiple sources of these definitions.\n\n  Working representation (in typescript) of the metric description type:\n\n\ntype RangeMeaning = \"success\" | \"warning\" | \"danger\" | \"invalid\" | \"info\";\n\ntype RangeBound = {\n  type: \"inclusive\" | \"exclusive\";\n  val: number;\n};\n\ntype Range = {\n  min: RangeBound;\n  max: RangeBound;\n  meaning: RangeMeaning;\n  label: string;\n};\n\ntype MeasurementMetricDefinition = {\n  /** Stable metric key, e.g. \"average-code-health\". */\n  id: string;\n  /** Display name shown on the card header. */\n  label: string;\n  /** User-facing label for the unit of measurement, e.g. \"%\", \"days\", \"LOC\". Empty string for score metrics. */\n  unitLabel: string;\n  /** Nature of the metric value. */\n  unitType: \"scalar\" | \"percentage\" | \"ranged\" | \"code-health\";\n  /** Whether an increase in value is good, bad, or neither. */\n  directionality: \"higher-is-better\" | \"lower-is-better\" | \"neutral\";\n  /** Fixed bounds for the metric's valid scale. Omit for unbounded scalars (LOC, revisions). */\n  boundedScale?: { min: number; max: number };\n  /** Interpretive ranges for value classification and HealthBar rendering. Omit for neutral metrics. */\n  ranges?: Range[];\n  /** Reference to another metric used for weighted aggregation (e.g. \"linesOfCode\" for code health averages). */\n  weightMetric?: string;\n  /** Tooltip/help text for the metric. */\n  description: string;\n  /** Extended description for LLM consumption \u2014 not rendered in the UI. */\n  interpretation?: string;\n};\n\n\n"}
  ixravan.features.analytics.analysis-queries.metric-description
  (:require [clojure.set]
            [ixravan.features.util.api :as api-utils]
            [ixravan.post-analysis.analytics :as post-analysis]
            [compojure.core :refer [GET]]))

;;; -------------------------------------------------------------------
;;; Ranges
;;; -------------------------------------------------------------------

(def ^:private code-health-ranges
  [{:min {:type :inclusive :val 1.0}
    :max {:type :exclusive :val 4.0}
    :meaning :danger
    :label "Critical"}

   {:min {:type :inclusive :val 4.0}
    :max {:type :exclusive :val 9.0}
    :meaning :warning
    :label "Warning"}

   {:min {:type :inclusive :val 9.0}
    :max {:type :inclusive :val 10.0}
    :meaning :success
    :label "Healthy"}])

;; Two contiguous bands over 0–100: a value below 80 is danger and 80 or more is success. For
;; example, 79.9 falls in the first band because its max is exclusive, and 80 falls in the second
;; because its min is inclusive. Only the top band includes its upper bound, so 100 is covered.
(def ^:private code-coverage-ranges
  [{:min   {:type :inclusive :val 0}
    :max   {:type :exclusive :val 80}
    :meaning :danger
    :label "Below 80%"}
   {:min   {:type :inclusive :val 80}
    :max   {:type :inclusive :val 100}
    :meaning :success
    :label "Meets goal"}])

;; Same shape as the overall coverage ranges, but the goal is raised to 90. For example, 89.5 is
;; danger and 90 is success.
(def ^:private hotspot-code-coverage-ranges
  [{:min {:type :inclusive :val 0}
    :max {:type :exclusive :val 90}
    :meaning :danger
    :label "Below 90%"}
   {:min {:type :inclusive :val 90}
    :max {:type :inclusive :val 100}
    :meaning :success
    :label "Meets goal"}])

;; Ordered from good to bad because unplanned work is lower-is-better: 14.9 is success, 15 up to
;; 39.9 is warning, and 40 through 100 is danger. Each band's exclusive max equals the next band's
;; inclusive min, so no value falls into two bands or into a gap between them.
(def ^:private unplanned-work-ranges
  [{:min   {:type :inclusive :val 0}
    :max   {:type :exclusive :val 15}
    :meaning :success
    :label "Healthy"}
   {:min   {:type :inclusive :val 15}
    :max   {:type :exclusive :val 40}
    :meaning :warning
    :label "Problematic"}
   {:min   {:type :inclusive :val 40}
    :max   {:type :inclusive :val 100}
    :meaning :danger
    :label "Above threshold"}])

;;; -------------------------------------------------------------------
;;; Metric definitions
;;; -------------------------------------------------------------------

(defn- prose
  "Joins strings, ensuring each fragment ends with a space so line breaks
   between fragments never cause missing spaces in the output."
  [& strings]
  ;; Each fragment is type-hinted as a String, so every argument must be a string; a nil would fail
  ;; at the .endsWith call.
  (let [ensure-trailing-space (fn [^String s]
                                ;; A fragment that already ends in a space is kept as is, so
                                ;; separators are never doubled. For example, "a" and "b " join to
                                ;; "a b ".
                                (if (.endsWith s " ") s (str s " ")))]
    ;; The trim removes the space added after the last fragment, so the result never ends in
    ;; whitespace. For example, "one" "two" becomes "one two " and then "one two".
    (.trim ^String (apply str (map ensure-trailing-space strings)))))

;; A vector, not a map: lookup by id goes through metric-definitions-by-id. Every entry has :id,
;; :label, :unit-label, :unit-type, :directionality and :description. Keys such as :bounded-scale,
;; :weight-metric, :ranges, :interpretation and :deprecated? appear only on some entries. The two
;; deprecated covered-LOC entries carry no :interpretation. Any id added or removed here must also
;; be changed in the post-analysis metric table, or validation throws.
(def metric-definitions
  "Complete description of every measurement metric in the system.
   Keyed by metric id (matching the keywords in post-analysis/measurement-metrics-table)."
  [{:id                :hotspot-code-health
    :label             "Hotspot Code Health"
    :unit-label        ""
    :unit-type         :code-health
    :directionality    :higher-is-better
    :bounded-scale     {:min 1.0 :max 10.0}
    :weight-metric     :lines-of-code
    :ranges            code-health-ranges
    :description       "Average code health score of the files with the most development activity (hotspots)."
    :interpretation    (prose
                         "Hotspot Code Health focuses on the files that change the most."
                         "Since these files concentrate development activity, their health"
                         "has an outsized impact on productivity and defect risk. A declining"
                         "hotspot score is an early signal of growing technical debt where"
                         "it matters most.")}

   {:id                :average-code-health
    :label             "Code Health"
    :unit-label        ""
    :unit-type         :code-health
    :directionality    :higher-is-better
    :bounded-scale     {:min 1.0 :max 10.0}
    :weight-metric     :lines-of-code
    :ranges            code-health-ranges
    :description       "Average code health across all files, weighted by LOC."
    :interpretation    (prose
                         "The overall Code Health is a weighted average over all files in"
                         "the codebase, giving a broad view of structural quality. It moves"
                         "slowly and reflects long-term trends rather than recent changes."
                         "Compare with Hotspot Code Health to see whether problems are"
                         "concentrated in active code or spread across the codebase.")}

   {:id                :lines-of-code
    :label             "Lines of Code"
    :unit-label        "LOC"
    :unit-type         :scalar
    :directionality    :neutral
    :description       "Total lines of code (excluding blanks and comments where detectable)."
    :interpretation    (prose
                         "Lines of Code is a sizing metric, not a quality metric. It is"
                         "used as the weight for aggregating metrics like code health and"
                         "knowledge across organizational levels.")}

   {:id                :revisions
    :label             "Revisions"
    :unit-label        "commits"
    :unit-type         :scalar
    :directionality    :neutral
    :description       "Number of commits in the analysis period."
    :interpretation    (prose
                         "Revision count measures development activity."
                         "A revision is a single commit made to a file."
                         "IxraVan uses revision counts to determine which files are"
                         "hotspots, which are the most active files in a project.")}

   {:id                :code-familiarity
    :label             "Code Familiarity"
    :unit-label        "%"
    :unit-type         :percentage
    :directionality    :higher-is-better
    :bounded-scale     {:min 0 :max 100}
    :weight-metric     :lines-of-code
    :description       "Percentage of code authored by current team members."
    :interpretation    (prose
                         "Code Familiarity measures how much of the codebase was written"
                         "by people still on the team. Low familiarity means the"
                         "organization is maintaining code it did not write, which"
                         "correlates with longer onboarding, more defects, and slower"
                         "delivery. Pair with Knowledge Islands to distinguish between"
                         "broadly shared and siloed knowledge.")}

   {:id                :knowledge-islands
    :label             "Knowledge Islands"
    :unit-label        "%"
    :unit-type         :percentage
    :directionality    :lower-is-better
    :bounded-scale     {:min 0 :max 100}
    :weight-metric     :lines-of-code
    :description       "Percentage of code known by only one active developer."
    :interpretation    (prose
                         "Knowledge Islands quantify single-point-of-failure risk in the"
                         "team's knowledge distribution. High values mean that if specific"
                         "individuals leave, large parts of the codebase become unfamiliar"
                         "to everyone remaining.")}

   {:id                :code-coverage-percentage
    :label             "Code Coverage"
    :unit-label        "%"
    :unit-type         :percentage
    :directionality    :higher-is-better
    :bounded-scale     {:min 0 :max 100}
    :weight-metric     :code-coverage-total-loc
    :ranges            code-coverage-ranges
    :description       "Test coverage percentage across all code."
    :interpretation    (prose
                         "Code Coverage shows the fraction of code exercised by tests."
                         "It is most meaningful in combination with Hotspot Code Coverage"
                         "— high overall coverage with low hotspot coverage suggests tests"
                         "are concentrated in stable, low-risk code rather than where"
                         "changes happen.")}

   {:id                :hotspot-code-coverage-percentage
    :label             "Hotspot Code Coverage"
    :unit-label        "%"
    :unit-type         :percentage
    :directionality    :higher-is-better
    :bounded-scale     {:min 0 :max 100}
    :weight-metric     :hotspot-code-coverage-total-loc
    :ranges            hotspot-code-coverage-ranges
    :description       "Test coverage percentage for the most change-coupled files."
    :interpretation    (prose
                         "Hotspot Code Coverage targets the files that change most"
                         "frequently. These are the files where test coverage has the"
                         "highest return on investment, since they are most likely to"
                         "introduce regressions. A gap between overall and hotspot coverage"
                         "reveals misallocated testing effort.")}

   {:id                :code-coverage-total-loc
    :label             "Coverage: Coverable LOC"
    :unit-label        "LOC"
    :unit-type         :scalar
    :directionality    :neutral
    :description       "Total lines of code measured for coverage calculation."
    :interpretation    (prose
                        "Coverable lines of code are used as the weighting metric when"
                        "aggregating code coverage scores. This metric is based on an"
                        "estimation of the number of executable lines of code in the"
                        "project.")}

   {:id                :hotspot-code-coverage-total-loc
    :label             "Hotspot Coverage: Coverable LOC"
    :unit-label        "LOC"
    :unit-type         :scalar
    :directionality    :neutral
    :description       "Total lines of code measured for hotspot coverage calculation."
    :interpretation    (prose
                        "Hotspot Coverage coverable lines of code are used as the"
                        "weighting metric when aggregating hotspot code coverage scores."
                        "This metric is based on an estimation of the number of executable"
                        "lines of code in the project's hotspots.")}

   {:id                :code-coverage-covered-loc
    :label             "Coverage: Covered LOC"
    :unit-label        "LOC"
    :unit-type         :scalar
    :directionality    :neutral
    :deprecated?       true
    :description       "DEPRECATED. Covered lines of code — use code-coverage-total-loc instead."}

   {:id                :hotspot-code-coverage-covered-loc
    :label             "Hotspot Coverage: Covered LOC"
    :unit-label        "LOC"
    :unit-type         :scalar
    :directionality    :neutral
    :deprecated?       true
    :description       "DEPRECATED. Covered lines of code for hotspots — use hotspot-code-coverage-total-loc instead."}

   {:id                :task-count
    :label             "Tasks"
    :unit-label        "tasks"
    :unit-type         :scalar
    :directionality    :neutral
    :description       "Number of completed tasks in the last 7-day window."
    :interpretation    (prose
                         "Task Count reflects delivery throughput in a week."
                         "It serves as the weight metric for unplanned work percentage"
                         "and average time in development. Useful as a denominator but"
                         "not meaningful in isolation — a team completing many tiny tasks"
                         "is not necessarily more productive than one completing fewer"
                         "large ones.")}

   {:id                :unplanned-work-percentage
    :label             "Unplanned Work"
    :unit-label        "%"
    :unit-type         :percentage
    :directionality    :lower-is-better
    :bounded-scale     {:min 0 :max 100}
    :weight-metric     :task-count
    :ranges            unplanned-work-ranges
    :description       "Percentage of work that was unplanned, weighted by development time."
    :interpretation    (prose
                         "Unplanned Work Percentage measures how much development effort"
                         "goes to reactive work (bugs, incidents) rather than feature"
                         "work. High values suggest either low code health or process"
                         "issues, or both.")}

   {:id                :avg-time-in-development-minutes
    :label             "Time in Development"
    :unit-label        "min"
    :unit-type         :scalar
    :directionality    :lower-is-better
    :weight-metric     :task-count
    :description       "Average time per task from start to completion, in minutes."
    :interpretation    (prose
                         "Average Time in Development is a flow metric measuring how"
                         "long tasks take from start to when code is committed. The"
                         "metric is task-weighted when aggregated across organizational"
                         "levels.")}

   {:id                :pending-work-minutes
    :label             "Pending Work (Time)"
    :unit-label        "min"
    :unit-type         :scalar
    :directionality    :lower-is-better
    :description       "Total development time accumulated by tasks still in progress."
    :interpretation    (prose
                         "Pending Work in minutes shows the total invested time sitting"
                         "in incomplete tasks. High values signal work-in-progress"
                         "buildup — tasks started but not finished. This is an indicator"
                         "of delivery problems: the longer work stays pending, the higher"
                         "the risk of context loss and integration conflicts.")}

   {:id                :pending-work-tasks
    :label             "Pending Work (Tasks)"
    :unit-label        "tasks"
    :unit-type         :scalar
    :directionality    :lower-is-better
    :description       "Number of tasks currently in progress but not yet completed."
    :interpretation    (prose
                         "Pending Work Tasks counts how many items are open"
                         "simultaneously. Combined with Pending Work Time, it"
                         "distinguishes between many small stuck tasks and a few large"
                         "ones. A high count with low total time suggests process friction"
                         "(reviews, approvals); high time with low count suggests blocked"
                         "or oversized work items.")}])

;; Both checks use assert, so they raise AssertionError, and they run only when assertions are
;; compiled in.
(defn validate-metric-definitions!
  "Checks that metric-definitions are in sync with measurement-metrics-table.
   Validates both the set of metric ids and weight-metric references.
   Throws on mismatch.
   Accepts an optional definitions argument for testing; defaults to metric-definitions."
  ;; The no-argument arity checks the real definitions, which is how metric-definitions-by-id calls
  ;; it.
  ([]
   (validate-metric-definitions! metric-definitions))
  ;; The explicit arity lets tests pass a hand-made definitions vector against the same canonical
  ;; tables.
  ([definitions]
   ;; Ids are compared as sets in both directions. For example, canonical #{:a :b} against
   ;; described #{:b :c} gives missing #{:a} and extra #{:c}. Turning the ids into a set hides
   ;; duplicate ids in the definitions, so duplicates do not fail this step.
   (let [described-ids       (set (map :id definitions))
         canonical-ids       post-analysis/valid-metric?
         missing             (clojure.set/difference canonical-ids described-ids)
         extra               (clojure.set/difference described-ids canonical-ids)]
     ;; The missing check runs first, so when both kinds of mismatch exist, only the missing ids
     ;; are reported.
     (assert (empty? missing)
             (str "Metrics missing from descriptions: " missing))
     ;; Reached only when nothing is missing; it catches ids described here that the measurement
     ;; table does not know.
     (assert (empty? extra)
             (str "Extra metrics in descriptions not in measurement-metrics-table: " extra))
     ;; The weight check runs only after the id sets match, so every id looked up below exists in
     ;; the canonical set.
     (let [canonical-deps post-analysis/metric-dependencies]
       ;; Each entry is checked separately, including duplicates, and the first mismatch aborts the
       ;; whole loop.
       (doseq [{:keys [id weight-metric]} definitions]
         ;; The canonical dependencies for an id are a sequence; only its first element is treated
         ;; as the weight metric.
         (let [canonical-weights (get canonical-deps id)]
           (if weight-metric
             ;; A described weight must be present in the table and equal its first dependency. For
             ;; example, :code-coverage-percentage names :code-coverage-total-loc, so the table's
             ;; dependency list for it must start with :code-coverage-total-loc.
             (assert (and (some? canonical-weights)
                          (= weight-metric (first canonical-weights)))
                     (str "Weight metric mismatch for " id
                          ": description says " weight-metric
                          ", table says " (first canonical-weights)))
             ;; Without :weight-metric, the table entry must be absent (nil). An empty dependency
             ;; collection also fails here, because only nil passes.
             (assert (nil? canonical-weights)
                     (str "Metric " id " has no :weight-metric but table defines "
                          "dependencies: " canonical-weights)))))))))

;; Callers get a fresh map on every call; nothing is cached.
(defn metric-definitions-by-id
  "Lookup map from metric keyword to its definition.
   Validates against measurement-metrics-table on first call."
  []
  ;; The full validation runs on every call, not only the first, so each lookup can throw
  ;; AssertionError if the definitions and tables drift apart.
  (validate-metric-definitions!)
  ;; Pairs each definition with its :id. If ids were duplicated, into would keep the later entry.
  (into {} (map (fn [m] [(:id m) m]) metric-definitions)))

;;; -------------------------------------------------------------------
;;; Routes
;;; -------------------------------------------------------------------

(defn metric-routes
  "Routes for serving metric definitions."
  []
  ;; Serves the whole vector under :metrics, including deprecated entries; the client decides
  ;; whether to show entries flagged :deprecated?.
  (GET "/metrics" []
    ;; The Cache-Control header lets browsers and shared caches reuse the response for 300 seconds,
    ;; so edits to the definitions can take up to five minutes to reach clients. No validation
    ;; happens on this path.
    (api-utils/ok {:metrics metric-definitions}
                  {"Cache-Control" "public, max-age=300"})))
