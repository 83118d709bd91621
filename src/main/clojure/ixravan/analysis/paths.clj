;; Names of the result files of one analysis and how to resolve them. An analysis folder is
;; `<analyses-dir>/<project-id>/<analysis-id>/`; each key below is a file name in that folder, and
;; make-analysis-path-to joins folder and key into the file's path.
(ns ixravan.analysis.paths
  (:require [clojure.java.io :as io]))

(def arch-complexity-csv "archcomplexity.csv")
(def complexity-csv "complexity.csv")
(def system-hotspots-health-csv "system_hotspots_health.csv")
(def code-health-time-series-json "factor-code-health-time-series.json")
(def knowledge-time-series-json "factor-knowledge-time-series.json")
(def code-coverage-summary-json "code-coverage-summary.json")
(def delivery-metrics-csv "delivery-metrics.csv")
(def analytical-units-edn "analytical-units.edn")

(defn make-analysis-path-to
  "The path of the result file `file-key` in the analysis folder `analysis-path`."
  [analysis-path file-key]
  (str (io/file analysis-path file-key)))
