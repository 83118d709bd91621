;; Reads the delivery metrics of an analysis (delivery-metrics.csv in the analysis folder) into
;; observations for the project, its components and its teams. Each CSV row is one day's values
;; for one entity: columns date (YYYY-MM-DD), type (project, component or team), name, and one
;; column per delivery metric id. Only rows dated in the 7 days before time-now count, and for each
;; entity its latest such row gives the observations. Empty or unparseable cells are left out.
(ns ixravan.post-analysis.delivery-model-builder
  (:require [clojure.java.io :as io]
            [semantic-csv.core :as sc]
            [ixravan.analysis.paths :as paths])
  (:import [java.time Instant LocalDate ZoneOffset]))

(def ^:private delivery-metrics
  "The delivery metric ids of the metric definitions."
  [:task-count :unplanned-work-percentage :avg-time-in-development-minutes
   :pending-work-minutes :pending-work-tasks])

(defn- parse-number [s]
  (try (sc/->double s) (catch Exception _ nil)))

(defn- observations-of [row]
  (vec (for [metric delivery-metrics
             :let [v (parse-number (get row metric))]
             :when (some? v)]
         {:value v :metric metric})))

(defn read-delivery-data
  "Delivery observations {:project [...] :components {name [...]} :teams {name [...]}} of the
   7 days before the Instant time-now (a UTC day), or nil when the analysis has no delivery metrics."
  [analysis-path-fn time-now]
  (let [path (analysis-path-fn paths/delivery-metrics-csv)]
    (when (.exists (io/file path))
      (let [today (.toLocalDate (.atZone ^Instant time-now ZoneOffset/UTC))
            from (.minusDays today 7)
            in-window? (fn [{:keys [date]}]
                         (let [d (LocalDate/parse date)]
                           (and (.isAfter d from) (not (.isAfter d today)))))
            latest (->> (sc/slurp-csv path)
                        (filter in-window?)
                        (sort-by :date)
                        (reduce (fn [m {:keys [type name] :as row}] (assoc m [type name] row)) {}))
            by-type (fn [t] (into {} (for [[[type name] row] latest :when (= t type)]
                                       [name (observations-of row)])))]
        {:project (or (first (vals (by-type "project"))) [])
         :components (by-type "component")
         :teams (by-type "team")}))))
