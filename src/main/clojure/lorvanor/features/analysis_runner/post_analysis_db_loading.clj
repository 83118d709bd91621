;; Reads the analytical-units EDN file from an analysis run's output directory and loads the parsed
;; data into the database through the analytics loading queries, logging whether data was found.
(ns lorvanor.features.analysis-runner.post-analysis-db-loading
  (:require [lorvanor.database.db :as db]
            [clojure.edn :as edn]
            [clojure.java.io :as io]
            [ixravan.analysis.paths :as paths]
            [ixravan.features.analytics.analysis-queries.loading :as analysis-queries-loading]
            [taoensso.timbre :as log]))

(defn load-analytical-units-from
  "`panorama-write-export-files?` is for a feature flag, so that we can
  also turn reading off in case there's a bug that would cause this
  step to fail."
  [db-spec project-id analysis-path panorama-write-export-files?]
  ;; With the flag false or nil, the function returns nil without touching the file system or
  ;; database.
  (when panorama-write-export-files?
    (let [analytical-units-edn (io/file (paths/make-analysis-path-to analysis-path paths/analytical-units-edn))]
      ;; A missing file is treated as normal: it is logged and nil is returned.
      (if (.exists analytical-units-edn)
        ;; The whole file is read into memory and parsed as one EDN value, so malformed content
        ;; throws here.
        (let [analytical-units (-> analytical-units-edn
                                   slurp
                                   edn/read-string)]
          (log/infof "Loading analytical units from analysis for project %s" project-id)
          (analysis-queries-loading/load-from-analysis db-spec analytical-units))
        (log/infof "No analytical units in analysis of project %s" project-id)))))
