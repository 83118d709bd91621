-- Queries for stored analytics events (events_db).

-- :name insert-event! :i! :raw
INSERT INTO events (event_type, event_data, user_id, user_identity, account_id, created_at)
VALUES (:event_type, :event_data, :user_id, :user_identity, :account_id, :created_at)

-- :name select-events-by-type :? :*
SELECT * FROM events WHERE event_type = :event_type ORDER BY created_at DESC, id DESC LIMIT :limit

-- :name select-events-by-type-prefix :? :*
SELECT * FROM events WHERE event_type LIKE :type_prefix ORDER BY created_at DESC, id DESC LIMIT :limit

-- :name select-events-by-owner :? :*
SELECT * FROM events
WHERE (:user_id IS NULL OR user_id = :user_id) AND (:account_id IS NULL OR account_id = :account_id)
ORDER BY created_at DESC, id DESC LIMIT :limit

-- :name select-events-in-range :? :*
SELECT * FROM events WHERE created_at BETWEEN :start_date AND :end_date
ORDER BY created_at DESC, id DESC LIMIT :limit

-- :name count-by-type :? :1
SELECT COUNT(*) AS count FROM events WHERE event_type = :event_type

-- :name count-by-type-prefix :? :1
SELECT COUNT(*) AS count FROM events WHERE event_type LIKE :type_prefix
