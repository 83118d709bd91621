-- Queries for analytical tags and their assignments to analytical units (tag_db).

-- :name select-analytical-tags-by-account-id :? :*
SELECT id, account_id, name FROM analytical_tags WHERE account_id IS NOT DISTINCT FROM :account-id ORDER BY name

-- :name select-analytical-units-by-type :? :*
SELECT * FROM analytical_units WHERE analytical_unit_type = :type AND deleted_at IS NULL ORDER BY id

-- :name select-analytical-tags-by-analytical-unit :? :*
SELECT t.id, t.name FROM analytical_tags t
JOIN analytical_tag_assignments ta ON ta.tag_id = t.id
WHERE ta.analytical_unit_id = :analytical-unit-id ORDER BY t.name

-- :name select-analytical-units-by-types :? :*
SELECT * FROM analytical_units WHERE analytical_unit_type IN (:v*:types) AND deleted_at IS NULL ORDER BY id

-- :name insert-analytical-tag! :i! :raw
INSERT INTO analytical_tags (account_id, name) VALUES (:account-id, :name)

-- :name select-analytical-tag-by-id :? :1
SELECT id, account_id, name FROM analytical_tags WHERE id = :id

-- :name select-analytical-unit-by-id :? :1
SELECT * FROM analytical_units WHERE id = :id

-- :name insert-analytical-tag-assignment! :! :n
MERGE INTO analytical_tag_assignments (analytical_unit_id, tag_id) KEY (analytical_unit_id, tag_id)
VALUES (:analytical-unit-id, :tag-id)

-- :name delete-analytical-tag-assignment-by-tag-id! :! :n
DELETE FROM analytical_tag_assignments WHERE tag_id = :tag-id

-- :name delete-analytical-tag-assignments-by-analytical-unit-id! :! :n
DELETE FROM analytical_tag_assignments WHERE analytical_unit_id = :analytical-unit-id

-- :name select-analytical-units-by-types-and-tags :? :*
SELECT u.id, u.project_id, u.account_id, u.analytical_unit_type AS type, u.parent_id, u.name
FROM analytical_units u JOIN analytical_tag_assignments ta ON ta.analytical_unit_id = u.id
WHERE u.analytical_unit_type IN (:v*:types) AND ta.tag_id IN (:v*:tags) AND u.deleted_at IS NULL
GROUP BY u.id, u.project_id, u.account_id, u.analytical_unit_type, u.parent_id, u.name
HAVING :sql:having
ORDER BY u.id

-- :name select-analytical-units-by-types-and-projects :? :*
SELECT id, project_id, account_id, analytical_unit_type AS type, parent_id, name FROM analytical_units
WHERE analytical_unit_type IN (:v*:types) AND project_id IN (:v*:project-ids) AND deleted_at IS NULL
ORDER BY id

-- :name select-analytical-tags-by-names :? :*
SELECT id, name FROM analytical_tags WHERE name IN (:v*:names)

-- :name delete-analytical-tag-assignment! :! :n
DELETE FROM analytical_tag_assignments WHERE tag_id = :tag-id AND analytical_unit_id = :analytical-unit-id

-- :name update-analytical-tag! :! :n
UPDATE analytical_tags SET name = :name WHERE id = :id

-- :name delete-analytical-tag! :! :n
DELETE FROM analytical_tags WHERE id = :id
