;; Builds metric summaries for an analytical area or a single analytical unit, each metric carrying
;; current values and, when available, values from a window between six and four days ago. The
;; query functions fetch rows through the area-db and read namespaces. The pure functions
;; area-metrics and analytical-unit-metrics then summarize them through the aggregation namespace.
;; For areas, observations are grouped per analytical unit and keyed by child ident, either a
;; direct unit or a child area. Each child becomes an item, and current and previous maps are
;; merged by combine-current-and-previous.
(ns ixravan.features.analytics.analysis-queries.core
  (:require [ixravan.features.analytics.analysis-queries.aggregation :as aggregation]
            [ixravan.features.analytics.analysis-queries.read :as read]
            [ixravan.features.analytics.tag-queries.area-db :as area-db])
  (:import (java.sql Timestamp)
           (java.util Calendar)))

(defn- days-ago
  "Returns a Timestamp for n days ago from now."
  [n]
  ;; Calendar/getInstance starts at the current instant in the default time zone, so n = 6 steps
  ;; back six calendar days from now, keeping the time of day.
  (let [cal (Calendar/getInstance)]
    (.add cal Calendar/DAY_OF_YEAR (- n))
    (Timestamp. (.getTimeInMillis cal))))

(defn combine-current-and-previous
  "Combines current and previous metrics into the format:
   {:metric-name {:current {...} :previous {...}}}"
  [current-metrics previous-metrics]
  ;; Only metrics present in current-metrics become keys, so a metric seen only in the previous
  ;; period is dropped; :found and :missing are removed from previous entries, leaving e.g. {:value
  ;; v}.
  (-> (fn [acc metric]
        (let [current-entry {:current (get current-metrics metric)}
              entry (if (contains? previous-metrics metric)
                      (assoc current-entry :previous (dissoc (get previous-metrics metric) :found :missing))
                      current-entry)]
          (assoc acc metric entry)))
      ;; Threading puts the fn first, so this expands to (reduce fn {} (keys current-metrics)).
      (reduce {} (keys current-metrics))))

(defn- child-item
  "Returns a single child item with current and previous metrics."
  [[id-type id] {:keys [name type]} analytical-unit-count {:keys [current previous]}]
  ;; analytical-unit-count is passed into summarization for both periods; the previous period
  ;; reuses the current child's count rather than its own.
  (let [current-metrics (aggregation/summarize-metrics analytical-unit-count current)
        previous-metrics (when previous
                           (aggregation/summarize-metrics analytical-unit-count previous))
        metrics (if previous-metrics
                  (combine-current-and-previous current-metrics previous-metrics)
                  (reduce-kv (fn [m k v] (assoc m k {:current v})) {} current-metrics))]
    (-> {:type type
         :name name
         :metrics metrics}
        ;; The ident's tag becomes the id key, e.g. [:area-id 7] adds :area-id 7 to the item.
        (assoc id-type id))))

(defn- items-by-id
  [items]
  ;; When two items share an :id, the later one wins.
  (into {} (map (juxt :id identity) items)))

(defmulti id->item
  ;; Dispatches on the ident's tag (:analytical-unit-id or :area-id); any other tag has no method
  ;; and throws.
  (fn [[k] _id->area _id->project]
    k))

(defmethod id->item :analytical-unit-id
  [[_ id] _id->area id->project]
  ;; If the id is missing from the lookup, assoc on nil still yields {:type :analytical-unit} with
  ;; no name.
  (assoc (id->project id) :type :analytical-unit))

(defmethod id->item :area-id
  [[_ id] id->area _id->project]
  (assoc (id->area id) :type :area))

(defn ident-from-observation
  [root-area-id {:keys [parent-area-id analytical-unit-id]}]
  ;; A unit whose parent area is the queried root is listed as its own child; otherwise it is
  ;; grouped under the child area it belongs to.
  (if (= parent-area-id root-area-id)
    [:analytical-unit-id analytical-unit-id]
    [:area-id parent-area-id]))

(defn analytical-unit-count-from-observations
  [observations root-area-id]
  ;; Counts units per child ident from the first element of each group, e.g. two units under area 5
  ;; and one directly under the root give {[:area-id 5] 2, [:analytical-unit-id 9] 1}.
  (frequencies (map #(ident-from-observation root-area-id (first %)) observations)))

(defn leaf-area-ids
  "Extracts the set of leaf area IDs from observations.
   A 'leaf area' is an area that has analytical units directly assigned
   to it via analytical_area_assignments, as opposed to areas that only
   contain other areas in the hierarchy."
  [observations]
  (into #{} (map :leaf-area-id) observations))

(defn- leaf-to-parent-area-mapping
  "Builds a mapping from leaf area IDs to their parent area IDs
   (the immediate children of the queried root area), derived from
   the current observations."
  [observations]
  ;; If a leaf area shows up with different parents, the last observation's parent wins.
  (into {} (map (juxt :leaf-area-id :parent-area-id)) observations))

(defn- add-parent-area-ids
  "Adds :parent-area-id to previous observations by looking up
   their leaf area ID in the leaf-to-parent mapping."
  [leaf->parent previous-observations]
  (map (fn [obs]
         ;; Previous rows are looked up by :area-id, not :leaf-area-id; a leaf absent from the
         ;; current mapping gets a nil parent.
         (assoc obs :parent-area-id (get leaf->parent (:area-id obs))))
       previous-observations))

(defn- fetch-previous-observations
  "Fetches observations from a previous time period for the same analytical units
   found in the current observations. Uses leaf area IDs to query efficiently,
   then maps results back to their parent area IDs."
  [db-spec observations area-id]
  (let [leaf-ids (leaf-area-ids observations)
        leaf->parent (leaf-to-parent-area-mapping observations)]
    ;; With no current leaf areas there is nothing to compare, so no previous query is made and nil
    ;; is returned.
    (if (seq leaf-ids)
      (let [previous-observations (->> (area-db/previous-observations-for-areas
                                         db-spec
                                         (vec leaf-ids)
                                         "project"
                                         {:from (days-ago 6)
                                          :to (days-ago 4)})
                                       (add-parent-area-ids leaf->parent))
            previous-groups (when (seq previous-observations)
                              (aggregation/analytical-unit-groups previous-observations))]
        (when (seq previous-groups)
          {:groups previous-groups
           :aggregatables-by-area (aggregation/aggregatables-by-area previous-groups area-id)}))
      nil)))

(defn area-metrics
  "Pure function that computes aggregated metrics for an area from
   pre-fetched data and returns a map:
   {:type :area
    :area-id 123
    :name \"Area Name\"
    :metrics {:metric-name {:current {:found n :value v :missing m}}}
    :children {:items [...]}}"
  [{:keys [id areas projects] :as area} current-observations previous-observations]
  (let [id->area (items-by-id areas)
        id->project (items-by-id projects)
        groups-per-analytical-unit (aggregation/analytical-unit-groups current-observations)
        analytical-unit-count (count groups-per-analytical-unit)
        child->analytical-unit-count (analytical-unit-count-from-observations groups-per-analytical-unit id)
        current-aggregatables-by-area (aggregation/aggregatables-by-area groups-per-analytical-unit id)
        previous-aggregatables-by-area (:aggregatables-by-area previous-observations)
        current-metrics (aggregation/summary-of-aggregatables
                         analytical-unit-count
                         ;; Top-level metrics summarize every child's aggregatable together, scaled
                         ;; by the total number of unit groups.
                         (vals current-aggregatables-by-area))
        previous-metrics (when previous-observations
                           (aggregation/summary-of-aggregatables
                            ;; The previous summary uses the previous period's own group count, so
                            ;; units that dropped out or appeared change the denominator.
                            (count (:groups previous-observations))
                            (vals previous-aggregatables-by-area)))
        combined-metrics (if previous-metrics
                           (combine-current-and-previous current-metrics previous-metrics)
                           (update-vals current-metrics (fn [v] {:current v})))]
    {:type :area
     :area-id id
     :name (:name area)
     :metrics combined-metrics
     :children {:items (mapv (fn [[ident current-aggregatable]]
                               ;; Children come only from current aggregatables; a child seen only
                               ;; in the previous window produces no item, and a child with no
                               ;; previous entry gets :previous nil and only :current metrics.
                               (child-item
                                ident
                                (id->item ident id->area id->project)
                                (child->analytical-unit-count ident)
                                {:current current-aggregatable
                                 :previous (get previous-aggregatables-by-area ident)}))
                             current-aggregatables-by-area)}}))

(defn query-area-metrics
  "Fetches data and returns aggregated metrics for an area with its children."
  [db-spec area-id]
  (let [area (area-db/get-analytical-area-with-children-fixed db-spec area-id)
        current-observations (area-db/observations-per-child-area db-spec area-id "project")
        previous-observations (fetch-previous-observations db-spec current-observations area-id)]
    (area-metrics area current-observations previous-observations)))

(defn- observations->metrics
  "Transforms a sequence of observations into summarized metrics.
   Takes observations for a single analytical unit and returns a metrics map."
  [observations]
  (aggregation/summarize-metrics
   1
   (reduce aggregation/update-with-observation
           {}
           (aggregation/observation-group-to-aggregatables
            ;; Only the most recent observations in the group are kept before folding them into an
            ;; aggregatable map starting from {}.
            (aggregation/select-recent-in-group observations)))))

(defn analytical-unit-metrics
  "Pure function that computes metrics for an analytical unit from observations.
   Returns:
   {:type :analytical-unit
    :analytical-unit-id 123
    :name \"Unit Name\"
    :metrics {:metric-name {:current {:found 1 :missing 0 :value v}
                            :previous {:value v}}}}"
  [{:keys [id analytical-unit-type] :as analytical-unit} current-observations previous-observations]
  (let [current-metrics (observations->metrics current-observations)
        previous-metrics (when (seq previous-observations)
                           ;; Unlike area-metrics, an empty previous sequence is treated as absent,
                           ;; so no :previous keys appear.
                           (observations->metrics previous-observations))
        combined-metrics (if previous-metrics
                           (combine-current-and-previous current-metrics previous-metrics)
                           (update-vals current-metrics (fn [v] {:current v})))]
    {:type :analytical-unit
     :analytical-unit-type analytical-unit-type
     :analytical-unit-id id
     :name (:name analytical-unit)
     :metrics combined-metrics}))

(defn query-analytical-unit-metrics
  "Fetches data and returns metrics for an analytical unit."
  [db-spec analytical-unit-id]
  (let [analytical-unit (read/get-analytical-unit-by-id db-spec analytical-unit-id)
        current-observations (read/get-observations-for-analytical-units db-spec [analytical-unit-id])
        previous-observations (read/get-observations-for-analytical-units
                                db-spec
                                [analytical-unit-id]
                                ;; The same six-to-four-days-ago window as
                                ;; fetch-previous-observations, while the current fetch above has
                                ;; no time bounds.
                                (days-ago 6)
                                (days-ago 4))]
    (analytical-unit-metrics analytical-unit current-observations previous-observations)))
