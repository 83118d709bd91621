-- Queries for analytical units, metric types and observations (analysis_queries loading and read).

-- :name select-all-metric-types :? :*
SELECT id, metric_name FROM metric_types ORDER BY metric_name

-- :name insert-new-metric-type :! :n
INSERT INTO metric_types (metric_name) VALUES (:metric_name)

-- :name select-all-analytical-unit-types :? :*
SELECT id, type_name FROM analytical_unit_types ORDER BY type_name

-- :name set-to-not-deleted! :! :n
UPDATE analytical_units SET deleted_at = NULL WHERE id = :id

-- :name set-to-deleted! :! :n
UPDATE analytical_units SET deleted_at = CURRENT_TIMESTAMP WHERE id = :id

-- :name select-analytical-unit-by-id :? :1
SELECT * FROM analytical_units WHERE id = :id

-- :name select-analytical-unit-by-name-and-type :? :1
SELECT * FROM analytical_units
WHERE name = :name AND analytical_unit_type = :unit_type AND project_id = :project_id
  AND account_id IS NOT DISTINCT FROM :account_id

-- :name select-analytical-units-by-project-id-and-type :? :*
SELECT * FROM analytical_units
WHERE project_id = :project_id AND analytical_unit_type = :unit_type AND account_id IS NOT DISTINCT FROM :account_id
ORDER BY id

-- :name insert-analytical-unit :i! :raw
INSERT INTO analytical_units (project_id, account_id, analytical_unit_type, parent_id, name)
VALUES (:project_id, :account_id, :unit_type, :parent_id, :name)

-- :name insert-observation! :! :n
INSERT INTO observations (analytical_unit_id, metric, val) VALUES (:analytical_unit_id, :metric, :value)

-- :name insert-observation-at! :! :n
INSERT INTO observations (analytical_unit_id, metric, val, created_at)
VALUES (:analytical_unit_id, :metric, :value, :created_at)

-- :name update-observation-timestamps-for-project! :! :n
UPDATE observations SET created_at = :created_at
WHERE analytical_unit_id IN
  (SELECT id FROM analytical_units WHERE project_id = :project_id AND account_id IS NOT DISTINCT FROM :account_id)

-- :name select-observations-for-analytical-unit :? :*
SELECT o.id, o.analytical_unit_id, o.metric, o.val, o.created_at, u.analytical_unit_type
FROM observations o JOIN analytical_units u ON u.id = o.analytical_unit_id
WHERE o.analytical_unit_id = :analytical_unit_id AND u.account_id IS NOT DISTINCT FROM :account_id
ORDER BY o.created_at, o.id

-- :name select-all-aus-for-project :? :*
SELECT * FROM analytical_units WHERE project_id = :project_id AND account_id IS NOT DISTINCT FROM :account_id ORDER BY id

-- :name select-analytical-units-for-account-by-type :? :*
SELECT * FROM analytical_units
WHERE account_id IS NOT DISTINCT FROM :account_id AND analytical_unit_type = :unit_type AND deleted_at IS NULL
ORDER BY id

-- :name select-max-observation-time :? :1
SELECT MAX(created_at) AS max_created_at FROM observations WHERE analytical_unit_id IN (:v*:ids)

-- :name select-observations-for-units-in-range :? :*
SELECT o.id, o.analytical_unit_id, o.metric, o.val, o.created_at,
       u.analytical_unit_type, u.parent_id AS analytical_unit_parent_id
FROM observations o JOIN analytical_units u ON u.id = o.analytical_unit_id
WHERE o.analytical_unit_id IN (:v*:ids) AND o.created_at BETWEEN :start_time AND :end_time
ORDER BY o.created_at, o.id

-- :name select-all-observations-for-project :? :*
SELECT o.id, o.analytical_unit_id, o.metric, o.val, o.created_at,
       u.analytical_unit_type, u.parent_id AS analytical_unit_parent_id
FROM observations o JOIN analytical_units u ON u.id = o.analytical_unit_id
WHERE u.project_id = :project_id AND u.account_id IS NOT DISTINCT FROM :account_id
ORDER BY o.created_at, o.id
