;; Wraps the HugSQL query functions generated at load time from the SQL file and converts data in
;; both directions. On writes, the event type becomes its name string, the property map becomes
;; JSON and the row is stamped with the current time. On reads, every row passes through
;; row->event, so callers get keyword maps and Instant creation times. Prefix queries add a
;; trailing % to the given prefix. Only store-event! catches exceptions; read and count failures
;; reach the caller.
(ns ^{:doc "Database access layer for persisting analytics events.

   This namespace provides functions for storing and querying analytics events
   in the database. Events are stored with their type, JSON-encoded data, and
   user information to support both cloud and on-prem deployments.

   Query functions support filtering by:
   - Event type (exact match or prefix for categories like 'mcp-*')
   - User ID (cloud) or user identity (on-prem)
   - Account ID (cloud)
   - Date ranges"}
  ixravan.features.event-tracking.events-db
  (:require [cheshire.core :as json]
            [hugsql.core :as hugsql]
            [taoensso.timbre :as log])
  (:import (java.sql Timestamp)
           (java.time Instant)))

;; Load SQL queries from external file
(hugsql/def-db-fns "ixravan/features/event_tracking/events.sql")

;;------------------------------------------------------------------------------
;; Helper Functions
;;------------------------------------------------------------------------------

(defn- now-timestamp
  "Returns the current time as a java.sql.Timestamp for database insertion."
  []
  ;; The timestamp comes from the application's clock at call time, not from the database.
  (Timestamp/from (Instant/now)))

(defn- encode-event-data
  "Encodes event properties map as JSON string for storage."
  [event-properties]
  ;; A nil properties map encodes as the JSON text null, which decode-event-data turns back into
  ;; nil.
  (json/generate-string event-properties))

(defn- decode-event-data
  "Decodes JSON string back to a Clojure map.
   Handles both String and CLOB types (H2 returns CLOB for TEXT columns)."
  [json-str-or-clob]
  (when json-str-or-clob
    ;; H2 hands TEXT columns back as a Clob, so its character stream is read fully. with-open
    ;; closes the reader once slurp returns.
    (let [s (if (instance? java.sql.Clob json-str-or-clob)
              (with-open [rdr (.getCharacterStream ^java.sql.Clob json-str-or-clob)]
                (slurp rdr))
              json-str-or-clob)]
      ;; The true argument keywordizes keys at every level, so {"tool":"x"} comes back as {:tool
      ;; "x"}.
      (json/parse-string s true))))

(defn- row->event
  "Transforms a database row into an event map with decoded event-data."
  [row]
  (when row
    ;; Row keys keep the underscore names of the columns. some-> leaves a nil created_at as nil
    ;; instead of calling .toInstant on it.
    (update
      (update row :event_data decode-event-data)
      :created_at #(some-> % .toInstant))))

(defn- rows->events
  "Transforms multiple database rows into event maps."
  [rows]
  (mapv row->event rows))

;;------------------------------------------------------------------------------
;; Core Database Functions
;;------------------------------------------------------------------------------

(defn store-event!
  "Stores an analytics event in the database.

   Arguments:
   - db-spec: Database connection specification
   - event-type: Keyword or string identifying the event type (e.g., :mcp-tool-call)
   - event-properties: Map of event-specific data to store as JSON
   - user: User map containing :user-id/:account-id (cloud) or :identity (on-prem)

   Returns the generated key/id of the inserted row, or nil on failure."
  [db-spec {:keys [event-type event-properties user]}]
  (try
    ;; name drops any keyword namespace, so :mcp-tool-call is stored as "mcp-tool-call". A nil
    ;; event-type throws here and ends up in the catch.
    (let [result (insert-event! db-spec
                                {:event_type (name event-type)
                                 :event_data (encode-event-data event-properties)
                                 :user_id (:user-id user)
                                 :user_identity (:identity user)
                                 :account_id (:account-id user)
                                 :created_at (now-timestamp)})]
      ;; The shape of the insert result depends on the driver. The code first tries :generated_key,
      ;; then the first value in the returned map, then the raw result itself.
      (or (:generated_key result)
          (first (vals result))
          result))
    (catch Exception e
      ;; Failures are only logged, and nil is returned, so storing an event never throws to the
      ;; caller.
      (log/warnf e "Failed to store analytics event: %s" event-type)
      nil)))

(defn get-events-by-type
  "Retrieves events matching an exact event type.

   Arguments:
   - db-spec: Database connection specification
   - event-type: Keyword or string event type to match exactly
   - limit: Maximum number of events to return (default 100)

   Returns a vector of event maps, most recent first."
  ([db-spec event-type]
   ;; Without a limit, at most 100 rows are returned.
   (get-events-by-type db-spec event-type 100))
  ([db-spec event-type limit]
   (rows->events
     (select-events-by-type db-spec
                            {:event_type (name event-type)
                             :limit limit}))))

(defn get-events-by-type-prefix
  "Retrieves events where event_type starts with the given prefix.
   Useful for querying categories like 'mcp-' to get all MCP events.

   Arguments:
   - db-spec: Database connection specification
   - prefix: String prefix to match (e.g., 'mcp-')
   - limit: Maximum number of events to return (default 100)

   Returns a vector of event maps, most recent first."
  ([db-spec prefix]
   ;; Uses the same default limit of 100 as the exact-type lookup.
   (get-events-by-type-prefix db-spec prefix 100))
  ([db-spec prefix limit]
   (rows->events
     (select-events-by-type-prefix db-spec
                                   {:type_prefix (str prefix "%")
                                    :limit limit}))))

(defn get-events-by-owner
  "Retrieves events for a specific user or account (cloud deployments).

   Arguments:
   - db-spec: Database connection specification
   - opts: Map with query options:
     - :user-id - Filter by user ID
     - :account-id - Filter by account ID
     - :limit - Maximum number of events to return (default 100)

   At least one of :user-id or :account-id should be provided.
   Returns a vector of event maps, most recent first."
  [db-spec {:keys [user-id account-id limit]
            :or {limit 100}}]
  ;; The :or default applies only when :limit is absent; an explicit nil :limit is passed through
  ;; unchanged. A missing owner key is sent as nil.
  (rows->events
    (select-events-by-owner db-spec
                            {:user_id user-id
                             :account_id account-id
                             :limit limit})))

(defn get-events-in-range
  "Retrieves events within a date range.

   Arguments:
   - db-spec: Database connection specification
   - start-date: Start of range (java.time.Instant or java.sql.Timestamp)
   - end-date: End of range (java.time.Instant or java.sql.Timestamp)
   - limit: Maximum number of events to return (default 1000)

   Returns a vector of event maps, most recent first."
  ([db-spec start-date end-date]
   (get-events-in-range db-spec start-date end-date 1000))
  ([db-spec start-date end-date limit]
   ;; Only Instant values are converted; a Timestamp or any other value goes to the query as given.
   (let [->ts (fn [d] (if (instance? Instant d) (Timestamp/from d) d))]
     (rows->events
       (select-events-in-range db-spec
                               {:start_date (->ts start-date)
                                :end_date (->ts end-date)
                                :limit limit})))))

(defn count-events-by-type
  "Counts events matching an exact event type.

   Arguments:
   - db-spec: Database connection specification
   - event-type: Keyword or string event type to count

   Returns the count as a number."
  [db-spec event-type]
  ;; The query yields a single row map, and its :count column is returned.
  (:count (count-by-type db-spec {:event_type (name event-type)})))

(defn count-events-by-type-prefix
  "Counts events where event_type starts with the given prefix.

   Arguments:
   - db-spec: Database connection specification
   - prefix: String prefix to match (e.g., 'mcp-')

   Returns the count as a number."
  [db-spec prefix]
  ;; Builds the same trailing-% pattern as get-events-by-type-prefix, so both functions match the
  ;; same set of event types.
  (:count (count-by-type-prefix db-spec {:type_prefix (str prefix "%")})))
