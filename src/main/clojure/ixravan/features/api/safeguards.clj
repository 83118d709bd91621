;; Code Health safeguards from pull request (delta) analyses. The latest analysis of a project
;; holds delta_trend_results.json (monthly trends: date, total_negative_findings,
;; total_ignored_findings) and delta_detailed_pr_statistics_result.json (one record per pull
;; request: pr_id, repository, title, authors, last_pr_analysis_date, negative_findings,
;; ignored_findings). Dates are compared as "YYYY-MM-DD" strings; absent bounds do not filter.
(ns ixravan.features.api.safeguards
  "REST API endpoints for Code Health safeguards.
   Provides insights and outcomes for Code Health quality gates from various sources.
   Currently supports PR-based safeguards, extensible to MCP and IDE sources."
  (:require [clojure.data.csv :as csv]
            [clojure.string :as str]
            [ixravan.features.components.analysis :as analysis]))

;; Bounds are compared by month only, using the first seven characters of the trend date and of
;; each bound as strings. With from "2024-03-15", a trend dated "2024-03-01" still counts, because
;; both reduce to "2024-03". Both bounds are inclusive, and the date and any given bound need at
;; least seven characters for subs.
(defn- trend-in-date-range?
  "Check if a monthly trend falls within the date range"
  [{:keys [date]} from-date to-date]
  (let [month #(subs % 0 7)]
    (and (or (nil? from-date) (>= (compare (month date) (month from-date)) 0))
         (or (nil? to-date) (<= (compare (month date) (month to-date)) 0)))))

;; The cond checks ignored findings first, so {negative 5, ignored 2} is :degrading with net-change
;; 2, {5, 0} is :stable and {0, 0} is :no-issues. The :or defaults cover only absent keys, not nil
;; values, which is why pr-stat-to-outcome passes 0 for nil itself.
(defn- interpret-trend
  "Interpret the trend data to provide actionable insights.
   net-change equals the ignored findings count — how many findings were
   merged without being fixed or suppressed.
   Status: :no-issues (nothing detected), :stable (findings detected but
   none ignored), :degrading (some findings merged unaddressed)."
  [{:keys [total-negative-findings total-ignored-findings]
    :or {total-negative-findings 0 total-ignored-findings 0}}]
  {:status (cond
             (pos? total-ignored-findings) :degrading
             (pos? total-negative-findings) :stable
             :else :no-issues)
   :net-change total-ignored-findings})

(defn- summarize-trends
  "Summarize multiple monthly trends into aggregate statistics"
  [trends]
  ;; keep drops trends that lack a count, and reduce + over nothing is 0, so an empty trend list
  ;; gives months 0, zero totals and :no-issues. Months with 3 and 4 negative and 1 and 0 ignored
  ;; sum to 7 and 1, giving :degrading with net-change 1.
  (let [totals {:total-negative-findings (reduce + (keep :total-negative-findings trends))
                :total-ignored-findings (reduce + (keep :total-ignored-findings trends))}]
    ;; interpret-trend is merged last, adding :status and :net-change to the months count and the
    ;; totals.
    (merge {:months (count trends)} totals (interpret-trend totals))))

(defn- pr-trends->insights
  "Transform PR statistics trends into insights response"
  [trends meta-info]
  {:meta-info meta-info
   :summary (summarize-trends trends)
   :trends (mapv #(merge % (interpret-trend %)) trends)})

(defn- pr-stat-to-outcome
  "Convert a PR statistics entry to an outcome"
  [pr-stat]
  (let [{:keys [negative-findings ignored-findings]} pr-stat]
    ;; Only these keys reach the outcome, so any other field of the record is dropped. Missing
    ;; counts become 0 for classifying, while the copied counts stay as they were.
    (merge (select-keys pr-stat [:pr-id :repository :title :authors :last-pr-analysis-date
                                 :negative-findings :ignored-findings])
           (interpret-trend {:total-negative-findings (or negative-findings 0)
                             :total-ignored-findings (or ignored-findings 0)}))))

(defn- pr-in-date-range?
  "Check if a PR's last analysis date falls within the date range"
  [{:keys [last-pr-analysis-date]} from-str to-str]
  ;; Bounds are compared inclusively by day, the first ten characters of the analysis date:
  ;; "2024-03-31T12:00" passes a to-bound of "2024-03-31". A record without a date passes only when
  ;; neither bound is given.
  (let [day (some-> last-pr-analysis-date (subs 0 10))]
    (and (or (nil? from-str) (and day (>= (compare day from-str) 0)))
         (or (nil? to-str) (and day (<= (compare day to-str) 0))))))

(defn- empty-insights-response
  [meta-info]
  (pr-trends->insights [] meta-info))

(defn- insights-from-analysis
  [{:keys [analysis-component project-id analysis-id from-date to-date meta-info]}]
  ;; A missing trend file (nil from read-result-json) gives the same empty answer as a project
  ;; without analyses.
  (if-let [trends (analysis/read-result-json analysis-component project-id analysis-id "delta_trend_results.json")]
    (pr-trends->insights (filterv #(trend-in-date-range? % from-date to-date) trends) meta-info)
    (empty-insights-response meta-info)))

(defn insights
  "Get aggregated insights for code health quality gates for a project within a date range.
   This reads the PR statistics trends data (delta_trend_results.json) from the latest analysis."
  [system {:keys [project-id from to]}]
  (let [component (:ixravan.features.components/analysis system)
        analysis-id (analysis/latest-analysis-id component project-id)
        meta-info {:project-id project-id :analysis-id analysis-id :from from :to to}]
    ;; Without any analysis, meta-info carries a nil analysis-id and the answer holds zero months
    ;; and :no-issues.
    (if analysis-id
      (insights-from-analysis {:analysis-component component :project-id project-id
                               :analysis-id analysis-id :from-date from :to-date to
                               :meta-info meta-info})
      (empty-insights-response meta-info))))

(defn- get-pr-stats
  "get detailed pr statistics filtering out records without authors
   see: https://tickets.example/t/CS-0000"
  [analysis-component project-id analysis-id]
  ;; Answers nil when the file is missing; otherwise it drops records whose :authors is absent or
  ;; empty, before any date filter or CSV export.
  (some->> (analysis/read-result-json analysis-component project-id analysis-id
                             "delta_detailed_pr_statistics_result.json")
           (filterv (comp seq :authors))))

(defn- outcomes-from-analysis
  [{:keys [analysis-component project-id analysis-id from-date-str to-date-str]}]
  (->> (get-pr-stats analysis-component project-id analysis-id)
       (filter #(pr-in-date-range? % from-date-str to-date-str))
       (mapv pr-stat-to-outcome)))

(defn outcomes
  "Get individual PR outcomes for code health quality gates for a project within a date range.
   This reads the detailed PR statistics (delta_detailed_pr_statistics_result.json) from the latest analysis."
  [system {:keys [project-id from to page page-size]}]
  ;; Paging is 1-based over the filtered list: page 2 with size 10 drops 10 items and takes the
  ;; next 10. max-pages is at least 1, so no analysis or no items gives outcomes [] and max-pages
  ;; 1, and 25 items at size 10 give ceil(2.5) = 3.
  (let [component (:ixravan.features.components/analysis system)
        analysis-id (analysis/latest-analysis-id component project-id)
        items (when analysis-id
                (outcomes-from-analysis {:analysis-component component :project-id project-id
                                         :analysis-id analysis-id :from-date-str from :to-date-str to}))]
    {:meta-info {:project-id project-id :analysis-id analysis-id :from from :to to}
     :outcomes (->> items (drop (* (dec page) page-size)) (take page-size) vec)
     :page page
     :max-pages (max 1 (long (Math/ceil (/ (count items) (double page-size)))))}))

(defn outcome-pr->csv
  "get the pull request details to be converted as CSV"
  [system project-id analysis-id]
  ;; Answers nil when the statistics file is missing; otherwise a CSV string that keeps the header
  ;; row even when no record remains.
  (when-let [stats (get-pr-stats (:ixravan.features.components/analysis system) project-id analysis-id)]
    (with-out-str
      (csv/write-csv *out*
                     (cons ["pr_id" "repository" "title" "authors" "last_pr_analysis_date"
                            "negative_findings" "ignored_findings" "status"]
                           (for [{:keys [pr-id repository title authors last-pr-analysis-date
                                         negative-findings ignored-findings status]}
                                 ;; Each record goes through pr-stat-to-outcome for its status,
                                 ;; which is written by name (e.g. "degrading"), and its authors
                                 ;; are joined with ", " into one cell.
                                 (map pr-stat-to-outcome stats)]
                             [pr-id repository title (str/join ", " authors) last-pr-analysis-date
                              negative-findings ignored-findings (name status)]))))))
