;; Reads optional analysis outputs from disk (CSV through semantic-csv, JSON through
;; clojure.data.json) and turns them into flat unit maps of :name, :type, :project-id and
;; :observations, each observation being a {:value :metric} pair. build-analytical-units-for! does
;; all the disk reads and hands one data map to build. build reshapes that map in
;; enrich-with-delivery-data, then emits the project unit first, followed by component, team and
;; language units. Every unit except the language ones goes through build-analytical-unit, which
;; appends coverage and delivery observations. It then drops nil values and metrics that
;; analytics/valid-metric? rejects. No state is shared between calls; a missing file becomes nil
;; and simply yields fewer observations.
(ns ixravan.post-analysis.measurement-model-builder
  "Transforms analysis results into analytical units for flexible reporting queries.
  
  THE REPORTING CHALLENGE
  Our new reporting UI needs to answer queries like 'What is the Code Health of all 
  Backend Services in the Customer Support domain?' or 'How many lines of Front End 
  code do we have across the Enterprise?'. These queries span organizational boundaries 
  (Segments: Enterprise -> Domain -> Product -> Team) and cross-cutting concerns 
  (Tags: Frontend, Backend, Vendor code, etc.).
  
  THE SOLUTION: ANALYTICAL UNITS
  This namespace transforms raw analysis data (CSV files, JSON time-series) into a 
  normalized format called 'analytical units'. Each unit represents a measurable entity 
  (project, component, or team) with attached observations (metrics like code health, 
  revisions, lines of code).
  
  WHY THIS MATTERS
  Without this transformation, reporting queries would be slow and have to understand multiple file 
  formats, handle missing data inconsistently, and implement aggregation logic repeatedly.
  By normalizing everything into analytical units with standardized observations, we can:
  - Query and aggregate across any organizational level
  - Apply tag-based filtering orthogonally to segments
  - Implement metric roll-up rules once (e.g., weighted average for Code Health)
  - Build pre-defined dashboards with consistent KPI calculations
  
  This is the foundation that makes flexible, multi-dimensional reporting possible."
  (:require [semantic-csv.core :as sc]
            [ixravan.analysis.paths :as paths]
            [clojure.data.json :as json]
            [clojure.java.io :as io]
            [taoensso.timbre :as log]
            [ixravan.post-analysis.analytics :as analytics]
            [ixravan.post-analysis.delivery-model-builder :as delivery]
            [hotspots-x-ray.recommendations.code-health-analysis :as code-health-analysis]))

;; Used as a column cast in read-csv-if-exists, so a cell that sc/->double cannot parse becomes nil
;; instead of aborting the whole CSV read. valid-observations-for then drops only that one
;; observation.
(defn- ->double-or-nil
  "Safely converts a value to double, returning nil if conversion fails or value is missing."
  [v]
  (when v
    (try
      (sc/->double v)
      (catch Exception _e
        nil))))

;; Integer counterpart used for the :code and :revisions columns; a nil here turns into a 0 line
;; count or a dropped revisions observation further down.
(defn- ->int-or-nil
  "Safely converts a value to int, returning nil if conversion fails or value is missing."
  [v]
  (when v
    (try
      (sc/->int v)
      (catch Exception _e
        nil))))

;; Works in two passes: the inner filter removes nil values first (logged at info), then filterv
;; removes unrecognised metrics (logged at warn). An observation with both problems therefore logs
;; only the info line. Because the test is some?, 0 and false survive. The result is a vector, so
;; the lazy observation seq is realised here.
(defn- valid-observations-for
  "Our input data isn't clean: some fields can be absent, and others contain 
   invalid values (e.g. code health defaults or missing).
   Returns only observations with valid (non-nil) values and recognized metrics.
   Note: Zero is a valid value and must be included."
  [component-name observations]
  (filterv (fn [{metric :metric}]
             ;; The validity check runs twice per observation, once only to decide whether to log
             ;; and once as the actual filter predicate.
             (when-not (analytics/valid-metric? metric)
               (log/warn "Invalid metric" metric "in component" component-name))
             (analytics/valid-metric? metric))
           (filter (fn [{value :value metric :metric}]
                     (when (nil? value)
                       (log/info "Missing value for metric" metric "in component" component-name))
                     (some? value))
                   observations)))

;; Ordered pairs of [key produced by extract-coverage-values, metric name]. Any key absent from the
;; coverage map yields a nil value that valid-observations-for later drops.
(def ^:private coverage-metric-mapping
  "Maps coverage data keys to metric names for observation building."
  [[:percentage             :code-coverage-percentage]
   [:hotspot-percentage     :hotspot-code-coverage-percentage]
   [:covered-loc            :code-coverage-covered-loc]
   [:covered-total-loc      :code-coverage-total-loc]
   [:hotspot-covered-loc    :hotspot-code-coverage-covered-loc]
   [:hotspot-total-loc      :hotspot-code-coverage-total-loc]])

;; For any non-nil coverage map this always yields six observations, some possibly nil-valued. An
;; empty map yields six nils that are all filtered out, and nil input returns nil, which concat
;; treats as empty.
(defn- coverage-observations-for
  "Returns coverage observations for an entity when coverage-data is present.
   Returns nil when coverage-data is absent."
  [coverage-data]
  (when coverage-data
    (mapv (fn [[data-key metric-key]]
            {:value (get coverage-data data-key)
             :metric metric-key})
          coverage-metric-mapping)))

(defn- merge-delivery-observations
  "Merge delivery observations with existing observations.
   Delivery observations are optional and only included when available."
  [existing-observations delivery-observations]
  ;; Returns a lazy seq with the existing observations first and the delivery ones appended. A nil
  ;; delivery value contributes nothing.
  (concat existing-observations (or delivery-observations [])))

;; Returns the :value of the first sub-kpi whose :key equals kpi-key, so duplicates resolve to the
;; earliest entry. Nil sub-kpis or no match gives nil, and that observation is then dropped.
;; Example: [{:key "average-code-health" :value 8.2}] with "average-code-health" gives 8.2.
(defn- sub-kpi-value-matching
  "The team metrics are contained in a sequence of sub-kpis, so we need to 
   traverse to find the correct one. (It's a strange data choice for that task)."
  [sub-kpis kpi-key]
  (some->> sub-kpis
           (filter #(= kpi-key (:key %)))
           first
           :value))

(defn- total-language-loc
  "Calculates total lines of code across all languages."
  [language-data]
  ;; The explicit 0 seed makes nil or empty language-data sum to 0. Example: {"Java" 1200 "Clojure"
  ;; 300} gives 1500.
  (reduce + 0 (vals language-data)))

;; Observations are assembled in a fixed order (base, then coverage, then delivery) and validated
;; only at the end. entity-name also labels the validation log messages.
(defn- build-analytical-unit
  "Core domain function: assembles an analytical unit from base observations, 
   optional coverage data, and optional delivery observations.
   Validates all observations before returning the unit."
  [{:keys [entity-name entity-type project-id base-observations coverage-data delivery-observations]}]
  (let [coverage-obs (coverage-observations-for coverage-data)
        all-observations (merge-delivery-observations (concat base-observations coverage-obs) delivery-observations)]
    {:name entity-name
     :type entity-type
     :project-id project-id
     :observations (valid-observations-for entity-name all-observations)}))

;; The LoC lookup defaults to 0, so every component carries a lines-of-code observation even when
;; the component is missing from the map or the map itself is nil. The other four values come
;; straight from the CSV casts and may be nil.
(defn- component-base-observations
  "Builds base observations for a component from health metrics and LoC data."
  [{:keys [name code-health-now-weighted-average revisions current mastery]}
   component-name->loc]
  [{:value current :metric :hotspot-code-health}
   {:value code-health-now-weighted-average :metric :average-code-health}
   {:value revisions :metric :revisions}
   {:value mastery :metric :code-familiarity}
   {:value (get component-name->loc name 0) :metric :lines-of-code}])

;; Teams get only the two code-health observations; either one is nil, and later dropped, when its
;; sub-kpi is absent.
(defn- team-base-observations
  "Builds base observations for a team from sub-kpis."
  [sub-kpis]
  [{:value (sub-kpi-value-matching sub-kpis "hotspots-code-health") :metric :hotspot-code-health}
   {:value (sub-kpi-value-matching sub-kpis "average-code-health") :metric :average-code-health}])

(defn- project-base-observations
  "Builds base observations for a project from sub-kpis, language data, and knowledge metrics.
   Returns nil if sub-kpis is nil."
  [sub-kpis language-data knowledge-data]
  ;; With nil sub-kpis nothing is produced here, not even lines-of-code, so the project unit then
  ;; carries only coverage and delivery observations.
  (when sub-kpis
    (let [base-obs [{:value (sub-kpi-value-matching sub-kpis "hotspots-code-health") :metric :hotspot-code-health}
                    {:value (sub-kpi-value-matching sub-kpis "average-code-health") :metric :average-code-health}
                    {:value (total-language-loc language-data) :metric :lines-of-code}]
          knowledge-obs (when knowledge-data
                          [{:value (:code-familiarity knowledge-data) :metric :code-familiarity}
                           {:value (:knowledge-islands knowledge-data) :metric :knowledge-islands}])]
      ;; knowledge-obs is nil when knowledge-data is nil, and concat treats it as empty; a
      ;; knowledge map with nil values still adds two entries that validation removes.
      (concat base-obs knowledge-obs))))

;; The CSV's :name column is the key for both the coverage and the delivery lookups. A component
;; only receives those observations when the same name appears in the coverage JSON's
;; :architectural-components and in the delivery component map.
(defn- component-health->analytical-unit
  "Converts the per component health metrics found in system_hotspots_health.csv to 
   an analytical unit. 
   Each analytical unit can have multiple observations attached to it.
   In this case, we want to deliver the following observations:
    - Hotspot Code Health: represented by 'current' (don't ask...) in the CSV.
    - Code Health: the weighted average for all files in this component.
    - Revisions: the commit count.
    - Code Familiarity: how much code is written by current staff? Measured via `mastery` in the CSV.
    - Lines of Code: looked up from component-name->loc map (sourced from archcomplexity.csv).
    - Code Coverage: percentage and covered-loc from code-coverage-summary.json (when available).
    - Delivery Metrics: task count, unplanned work %, time in development, pending work % (when available)."
  [{:keys [project-id]}
   {:keys [component-name->loc coverage-by-component delivery-by-component component-health]
    :as _analysis-results}]
  (let [{:keys [name]} component-health]
    (build-analytical-unit {:entity-name name
                            :entity-type :component
                            :project-id project-id
                            :base-observations (component-base-observations component-health component-name->loc)
                            :coverage-data (get coverage-by-component name)
                            :delivery-observations (get delivery-by-component name)})))

;; The :team value from the time series keys the coverage and delivery lookups, so it must match
;; the :name used in the coverage JSON's :teams array.
(defn- team->analytical-unit
  "Converts team data from factor-code-health-time-series.json to an analytical unit.
   Each team has sub-kpis containing hotspot-code-health and average-code-health.
   Also includes code coverage and delivery observations when available."
  [{:keys [project-id]}
   {:keys [coverage-by-team delivery-by-team team-data]}]
  (let [{:keys [team sub-kpis]} team-data]
    (build-analytical-unit {:entity-name team
                            :entity-type :team
                            :project-id project-id
                            :base-observations (team-base-observations sub-kpis)
                            :coverage-data (get coverage-by-team team)
                            :delivery-observations (get delivery-by-team team)})))

;; Expects the map produced by enrich-with-delivery-data, where :sub-kpis holds the project-level
;; :project-data and :delivery-observations has already been narrowed to the project part.
(defn- project->analytical-unit
  "Converts project-level data from factor-code-health-time-series.json to an analytical unit.
   The project has sub-kpis at the root level containing hotspot-code-health and average-code-health.
   Also includes lines-of-code observation calculated from language-data.
   Also includes code-familiarity and knowledge-islands from factor-knowledge-time-series.json (when available).
   Also includes code coverage and delivery observations when available.
   Always returns a project unit (with 0 LoC if no language data)."
  [project-info
   {:keys [sub-kpis language-data project-coverage delivery-observations knowledge-data]}]
  (let [{:keys [project-name project-id]} project-info]
    (build-analytical-unit {:entity-name project-name
                            :entity-type :project
                            :project-id project-id
                            :base-observations (project-base-observations sub-kpis language-data knowledge-data)
                            :coverage-data project-coverage
                            :delivery-observations delivery-observations})))

;; The path comes from analysis-path-fn applied to a key from ixravan.analysis.paths. Only
;; existence is checked, so read or parse errors still propagate. Callers access columns as
;; keywords, matching slurp-csv's default keyified headers. cast-with maps a column keyword to its
;; conversion function.
(defn- read-csv-if-exists
  "Reads and parses a CSV file resolved by analysis-path-fn and path key.
   Returns nil when the file doesn't exist. Optionally casts columns with cast-with map."
  ([analysis-path-fn csv-path-key]
   (read-csv-if-exists analysis-path-fn csv-path-key nil))
  ([analysis-path-fn csv-path-key cast-with]
   (let [csv-path (analysis-path-fn csv-path-key)]
     (when (.exists (io/file csv-path))
       (let [parsed (sc/slurp-csv csv-path)]
         (if cast-with
           (sc/cast-with cast-with parsed)
           parsed))))))

(defn- read-component-loc-from
  "Reads the archcomplexity.csv file and returns a map from component name to lines of code."
  [analysis-path-fn]
  ;; The :files column is used as the component name. A nil :code (missing or unparseable) becomes
  ;; 0. Duplicate component names keep the last row because into {} overwrites earlier entries. A
  ;; missing file yields nil rather than an empty map.
  (if-let [data (read-csv-if-exists analysis-path-fn paths/arch-complexity-csv {:code ->int-or-nil})]
    (into {} (map (fn [{:keys [files code]}]
                    [files (or code 0)])
                  data))
    nil))

;; Rows whose :code failed to parse are skipped. Called with no seed, but group-by never produces
;; an empty group, so there is always at least one row, and an all-nil group sums to 0 because (+)
;; is 0.
(defn- sum-loc-for [files]
  (reduce + (remove nil? (map :code files))))

(defn- read-language-loc-from
  "Reads the complexity.csv file, filters by supported file types, and aggregates lines of code by language.
   Returns a map from language name to total lines of code."
  [analysis-path-fn]
  ;; Rows are first restricted to file types code-health-analysis supports and then grouped by the
  ;; :language column. A language whose files are all unsupported gets no entry. Example: Java rows
  ;; with code 100 and nil give {"Java" 100}.
  (if-let [data (read-csv-if-exists analysis-path-fn paths/complexity-csv {:code ->int-or-nil})]
    (into {} (map (fn [[lang files]]
                    [lang (sum-loc-for files)])
                  (group-by :language
                            (filter (comp code-health-analysis/supports-file-type? :filename) data))))
    nil))

(defn- read-component-health-from
  "Reads the system hotspots health CSV file and returns component health data."
  [analysis-path-fn]
  ;; Only these four columns are converted; the rest, including :name, stay as read from the CSV.
  ;; :current is the column that becomes hotspot-code-health.
  (read-csv-if-exists analysis-path-fn
                      paths/system-hotspots-health-csv
                      {:code-health-now-weighted-average ->double-or-nil
                       :revisions                        ->int-or-nil
                       :current                          ->double-or-nil
                       :mastery                          ->double-or-nil}))

;; Built directly rather than through build-analytical-unit, so its single observation skips
;; validation. Its value is always a number because sum-loc-for ignores nils.
(defn- language->analytical-unit
  "Converts a language with its aggregated lines of code into an analytical unit."
  [project-id [language total-loc]]
  {:name language
   :type :programming-language
   :project-id project-id
   :observations [{:value total-loc :metric :lines-of-code}]})

;; latest-entry-from-time-series calls read-json-if-exists, which is defined further down, so the
;; symbol must be declared first.
(declare read-json-if-exists)

;; Entries without a :date are discarded before sorting. Dates read from JSON are compared as raw
;; values (strings), and when no dated entry remains, last returns nil. The file's top level must
;; be a sequence of maps.
(defn- latest-entry-from-time-series
  "Reads a time-series JSON file and returns the latest entry (sorted by :date).
   Returns nil if the file doesn't exist or has no dated entries."
  [analysis-path-fn json-path-key]
  (when-let [time-series (read-json-if-exists analysis-path-fn json-path-key)]
    (->> time-series
         (filter :date)
         (sort-by :date)
         last)))

(defn- read-time-series-data
  "Reads factor-code-health-time-series.json and extracts both teams and project-level sub-kpis 
   from the latest date entry. Returns a map with :teams and :project-data keys, or nil if not found."
  [analysis-path-fn]
  ;; :teams defaults to an empty vector, but :project-data can be nil, which later leaves the
  ;; project without code-health or LoC observations.
  (when-let [latest-entry (latest-entry-from-time-series analysis-path-fn paths/code-health-time-series-json)]
    {:teams (or (:teams latest-entry) [])
     :project-data (:sub-kpis latest-entry)}))

(defn- read-knowledge-time-series-data
  "Reads factor-knowledge-time-series.json and extracts project-level code-familiarity 
   and knowledge-islands from the latest date entry. Returns a map with :code-familiarity 
   and :knowledge-islands keys, or nil if file doesn't exist."
  [analysis-path-fn]
  ;; If the latest entry has no :sub-kpis, this still returns a map with two nil values; it is
  ;; truthy, so both observations are created and then dropped by validation.
  (when-let [latest-entry (latest-entry-from-time-series analysis-path-fn paths/knowledge-time-series-json)]
    (let [sub-kpis (:sub-kpis latest-entry)]
      {:code-familiarity (sub-kpi-value-matching sub-kpis "code-familiarity")
       :knowledge-islands (sub-kpi-value-matching sub-kpis "knowledge-islands")})))

;; Actually returns six keys, exactly the ones coverage-metric-mapping reads; get-in yields nil for
;; any missing :details path.
(defn- extract-coverage-values
  "Extracts the four coverage values we track from a coverage entity.
   Returns a map with :percentage, :hotspot-percentage, :covered-loc, :hotspot-covered-loc."
  [{:keys [value hotspot-coverage-kpi coverage-status hotspot-coverage-status] :as _coverage-entity}]
  {:percentage value
   :hotspot-percentage hotspot-coverage-kpi
   :covered-loc (get-in coverage-status [:details :covered-loc])
   :covered-total-loc (get-in coverage-status [:details :total-loc])
   :hotspot-covered-loc (get-in hotspot-coverage-status [:details :covered-loc])
   :hotspot-total-loc (get-in hotspot-coverage-status [:details :total-loc])})

;; Duplicate names keep the last entity, an entity without :name is stored under nil, and a nil
;; collection gives an empty map.
(defn- coverage-by-name
  "Builds a map from coverage entity name to extracted coverage values.
   Entities are expected to have :name and coverage fields consumed by extract-coverage-values."
  [coverage-entities]
  (into {} (map (fn [entity]
                  [(:name entity) (extract-coverage-values entity)])
                coverage-entities)))

(defn- read-json-if-exists
  "Reads and parses a JSON file resolved by analysis-path-fn and path key.
   Returns nil when the file doesn't exist. Parse errors propagate."
  [analysis-path-fn json-path-key]
  ;; :key-fn keyword turns every JSON object key into a keyword, which all the callers rely on.
  ;; with-open closes the reader once the complete value has been read.
  (let [json-path (analysis-path-fn json-path-key)]
    (when (.exists (io/file json-path))
      (with-open [reader (io/reader json-path)]
        (json/read reader :key-fn keyword)))))

(defn- read-code-coverage-summary
  "Reads code-coverage-summary.json and extracts coverage data for project, components, and teams.
   Returns a map with :project-coverage, :coverage-by-component, and :coverage-by-team keys.
   Returns nil if the file doesn't exist."
  [analysis-path-fn]
  ;; Project coverage comes from the root object of the same file, while components and teams come
  ;; from its nested arrays.
  (when-let [coverage-data (read-json-if-exists analysis-path-fn paths/code-coverage-summary-json)]
    {:project-coverage (extract-coverage-values coverage-data)
     :coverage-by-component (coverage-by-name (:architectural-components coverage-data))
     :coverage-by-team (coverage-by-name (:teams coverage-data))}))

;; Lazy; each row is assoc'd under :component-health into the shared enriched map before
;; conversion, so the row and the lookup maps travel in one argument.
(defn- build-component-units
  "Builds analytical units for all components."
  [project-info analysis-with-delivery component-health]
  (map #(component-health->analytical-unit project-info (assoc analysis-with-delivery :component-health %))
       component-health))

(defn- build-team-units
  "Builds analytical units for all teams."
  [project-info analysis-with-delivery team-data]
  ;; Same pattern as for components, with each team entry placed under :team-data.
  (map #(team->analytical-unit project-info (assoc analysis-with-delivery :team-data %))
       team-data))

(defn- build-language-units
  "Builds analytical units for all programming languages."
  [project-id language-data]
  ;; Each map entry is a [language total-loc] pair; nil language-data produces no units.
  (map (partial language->analytical-unit project-id) language-data))

(defn- enrich-with-delivery-data
  "Enriches analysis results with delivery observations and knowledge data organized by entity type."
  [analysis-results]
  ;; Reshapes keys for the per-entity converters: :project-data is exposed as :sub-kpis, and
  ;; :delivery-observations is overwritten with only its :project part. Component and team delivery
  ;; maps default to {} so lookups on them simply miss.
  (let [{:keys [project-data delivery-observations knowledge-data]} analysis-results
        delivery-by-component (get-in delivery-observations [:components] {})
        delivery-by-team (get-in delivery-observations [:teams] {})
        project-delivery (get-in delivery-observations [:project])]
    (assoc analysis-results
           :sub-kpis project-data
           :delivery-observations project-delivery
           :delivery-by-component delivery-by-component
           :delivery-by-team delivery-by-team
           :knowledge-data knowledge-data)))

(defn build
  "Pure function that builds analytical units from parsed data.
   Returns component, team, project, and programming-language analytical units.
   
   Parameters:
   - project-info: Map containing :project-name and :project-id
   - data map containing:
     - :component-name->loc - Map from component names to lines of code
     - :component-health - Sequence of component health data
     - :team-data - Sequence of team data
     - :project-data - Project-level sub-kpis (optional)
     - :language-data - Map from language names to lines of code
     - :project-coverage - Project-level coverage data (optional)
     - :coverage-by-component - Map from component name to coverage data (optional)
     - :coverage-by-team - Map from team name to coverage data (optional)
     - :delivery-observations - Delivery observations for project, teams, and components (optional)"
  [project-info analysis-results]
  ;; The raw fields are taken before enrichment; project-id is passed on its own because language
  ;; units use nothing else from project-info.
  (let [{:keys [component-health team-data language-data]} analysis-results
        analysis-with-delivery (enrich-with-delivery-data analysis-results)
        project-id (:project-id project-info)]

    ;; The result is a lazy seq, so conversion and the validation logging happen only when a caller
    ;; consumes it.
    (remove nil?
            ;; The project unit always comes first and is emitted even when every source was
            ;; missing.
            (concat [(project->analytical-unit project-info analysis-with-delivery)]
                    (build-component-units project-info analysis-with-delivery component-health)
                    (build-team-units project-info analysis-with-delivery team-data)
                    (build-language-units project-id language-data)))))

;; Every source is read eagerly and in sequence, and each absent file contributes nil. time-now is
;; passed only to the delivery reader. A malformed JSON file throws here and no units are built.
(defn build-analytical-units-for!
  "Reads CSV files and JSON time-series, then builds analytical units for components, teams, project, and languages.
   Also reads code coverage summary, delivery metrics, and knowledge metrics when available.
   
   time-now is the reference date for determining the 7-day delivery window.
   
   Side effects: reads from disk."
  [project-info analysis-path-fn time-now]
  (let [component-name->loc (read-component-loc-from analysis-path-fn)
        language-data (read-language-loc-from analysis-path-fn)
        component-health (read-component-health-from analysis-path-fn)
        time-series-data (read-time-series-data analysis-path-fn)
        teams (or (:teams time-series-data) [])
        project-data (:project-data time-series-data)
        coverage-data (read-code-coverage-summary analysis-path-fn)
        delivery-observations (delivery/read-delivery-data analysis-path-fn time-now)
        knowledge-data (read-knowledge-time-series-data analysis-path-fn)]

    ;; Renames the read results to the keys build and enrich-with-delivery-data destructure;
    ;; coverage maps are split out of the single coverage summary.
    (build project-info {:knowledge-data knowledge-data
                         :language-data language-data
                         :component-name->loc component-name->loc
                         :coverage-by-component (:coverage-by-component coverage-data)
                         :coverage-by-team (:coverage-by-team coverage-data)
                         :team-data teams
                         :project-data project-data
                         :delivery-observations delivery-observations
                         :project-coverage (:project-coverage coverage-data)
                         :component-health component-health})))
