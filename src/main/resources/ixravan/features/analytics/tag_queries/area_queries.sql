-- Queries for analytical areas, their hierarchy and their assigned analytical units (area_db).

-- :name select-analytical-areas-by-account-id :? :*
SELECT a.id, a.account_id, a.name, h.parent_area_id FROM analytical_areas a
LEFT JOIN analytical_area_hierarchy h ON h.child_area_id = a.id
WHERE a.account_id IS NOT DISTINCT FROM :account-id ORDER BY a.name

-- :name select-descendant-analytical-areas :? :*
WITH RECURSIVE tree(id) AS (
  SELECT child_area_id FROM analytical_area_hierarchy WHERE parent_area_id = :area-id
  UNION ALL
  SELECT h.child_area_id FROM analytical_area_hierarchy h JOIN tree ON h.parent_area_id = tree.id)
SELECT id FROM tree

-- :name select-analytical-units-by-area-and-type :? :*
WITH RECURSIVE tree(area_id, top_id) AS (
  SELECT CAST(:area-id AS BIGINT), CAST(:area-id AS BIGINT)
  UNION ALL
  SELECT h.child_area_id, CASE WHEN tree.area_id = tree.top_id AND tree.top_id = :area-id
                               THEN h.child_area_id ELSE tree.top_id END
  FROM analytical_area_hierarchy h JOIN tree ON h.parent_area_id = tree.area_id)
SELECT o.id, o.analytical_unit_id, o.metric, o.val, o.created_at, u.analytical_unit_type,
       u.parent_id AS analytical_unit_parent_id, u.name,
       tree.area_id AS leaf_area_id, tree.top_id AS parent_area_id
FROM tree
JOIN analytical_area_assignments aa ON aa.area_id = tree.area_id
JOIN analytical_units u ON u.id = aa.analytical_unit_id
JOIN observations o ON o.analytical_unit_id = u.id
WHERE u.analytical_unit_type = :analytical-unit-type AND u.deleted_at IS NULL
ORDER BY o.created_at, o.id

-- :name select-previous-observations-for-areas :? :*
SELECT o.id, o.analytical_unit_id, o.metric, o.val, o.created_at, u.analytical_unit_type,
       u.parent_id AS analytical_unit_parent_id, u.name, aa.area_id
FROM analytical_area_assignments aa
JOIN analytical_units u ON u.id = aa.analytical_unit_id
JOIN observations o ON o.analytical_unit_id = u.id
WHERE aa.area_id IN (:v*:area-ids) AND u.analytical_unit_type = :analytical-unit-type
  AND u.deleted_at IS NULL AND o.created_at BETWEEN :from AND :to
ORDER BY o.created_at, o.id

-- :name insert-analytical-area! :i! :raw
INSERT INTO analytical_areas (account_id, name) VALUES (:account-id, :name)

-- :name insert-analytical-area-hierarchy! :! :n
INSERT INTO analytical_area_hierarchy (parent_area_id, child_area_id) VALUES (:parent-area-id, :child-area-id)

-- :name select-analytical-area-by-id :? :1
SELECT a.id, a.account_id, a.name, h.parent_area_id FROM analytical_areas a
LEFT JOIN analytical_area_hierarchy h ON h.child_area_id = a.id
WHERE a.id = :id

-- :name select-child-analytical-areas :? :*
SELECT a.id, a.name FROM analytical_areas a
JOIN analytical_area_hierarchy h ON h.child_area_id = a.id
WHERE h.parent_area_id = :area-id ORDER BY a.name

-- :name select-child-analytical-units :? :*
SELECT u.id, u.project_id, u.name FROM analytical_units u
JOIN analytical_area_assignments aa ON aa.analytical_unit_id = u.id
WHERE aa.area_id = :area-id AND u.deleted_at IS NULL ORDER BY u.name

-- :name update-analytical-area! :! :n
UPDATE analytical_areas SET name = :name WHERE id = :id

-- :name delete-analytical-area-hierarchy-by-child-id! :! :n
DELETE FROM analytical_area_hierarchy WHERE child_area_id = :child-area-id

-- :name delete-analytical-area! :! :n
DELETE FROM analytical_areas WHERE id = :id

-- :name delete-analytical-area-assignment-by-analytical-unit-id! :! :n
DELETE FROM analytical_area_assignments WHERE analytical_unit_id = :analytical-unit-id

-- :name insert-analytical-area-assignment! :! :n
INSERT INTO analytical_area_assignments (analytical_unit_id, area_id) VALUES (:analytical-unit-id, :area-id)

-- :name delete-analytical-area-assignment-by-area-id! :! :n
DELETE FROM analytical_area_assignments WHERE area_id = :area-id

-- :name delete-analytical-area-assignment-by-project-id! :! :n
DELETE FROM analytical_area_assignments WHERE area_id = :area-id
  AND analytical_unit_id IN (SELECT id FROM analytical_units WHERE project_id = :project-id)

-- :name select-analytical-area-by-id-and-account :? :1
SELECT id FROM analytical_areas WHERE id = :area-id AND account_id IS NOT DISTINCT FROM :account-id
