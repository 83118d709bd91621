;; The menu of an analysis page (/<project-id>/analyses/<analysis-id>/...): each item with the
;; pattern of the paths it shows, as ixravan.features.menus matches them.
(ns lorvanor.views.analyses.menu-description)

(defn onprem-analysis-menu []
  [{:item :dashboard       :path-pattern #"/\d+/analyses/\d+/?(dashboard)?/?"}
   {:item :code-health     :path-pattern #"/\d+/analyses/\d+/code/(biomarkers|hotspots|code-health)(/.*)?"}
   {:item :system-map      :path-pattern #"/\d+/analyses/\d+/code/system-map(/.*)?"}
   {:item :code-coverage   :path-pattern #"/\d+/analyses/\d+/code/coverage(/.*)?"}
   {:item :architecture    :path-pattern #"/\d+/analyses/\d+/architecture(/.*)?"}
   {:item :team-dynamics   :path-pattern #"/\d+/analyses/\d+/(social|knowledge)(/.*)?"}
   {:item :delivery        :path-pattern #"/\d+/analyses/\d+/delivery(/.*)?"}
   {:item :safeguards      :path-pattern #"/\d+/analyses/\d+/safeguards(/.*)?"}])
