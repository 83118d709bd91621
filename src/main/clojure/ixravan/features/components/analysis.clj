;; The analysis component: finds a project's analyses on disk. Its config holds :analyses-dir
;; (setting :ixravan-analyses-dir); an analysis folder is `<analyses-dir>/<project-id>/<analysis-id>/`
;; and the latest analysis is the one with the highest numeric id. Result files are read from
;; that folder by name.
(ns ixravan.features.components.analysis
  (:require [cheshire.core :as json]
            [clojure.java.io :as io]
            [clojure.string :as str]
            [integrant.core :as ig]
            [ixravan.analysis.paths :as paths]))

(defmethod ig/init-key :ixravan.features.components/analysis [_ {:keys [analyses-dir]}]
  {:analyses-dir analyses-dir})

(defn analyses
  "The numeric ids of the project's analysis folders, in ascending order."
  [{:keys [analyses-dir]} project-id]
  (->> (.listFiles (io/file analyses-dir (str project-id)))
       (filter #(.isDirectory ^java.io.File %))
       (keep #(parse-long (.getName ^java.io.File %)))
       sort))

(defn analysis-path
  "The folder of one analysis of the project."
  [{:keys [analyses-dir]} project-id analysis-id]
  (str (io/file analyses-dir (str project-id) (str analysis-id))))

(defn latest-analysis-id
  "The id of the project's latest analysis, or nil when it has none."
  [component project-id]
  (last (analyses component project-id)))

(defn read-result-json
  "The JSON result file `file-name` of one analysis, with `_` in keys read as `-` (keywords),
  or nil when the file is missing."
  [component project-id analysis-id file-name]
  (let [f (io/file (paths/make-analysis-path-to (analysis-path component project-id analysis-id) file-name))]
    (when (.isFile f)
      (json/parse-string (slurp f) #(keyword (str/replace % "_" "-"))))))
