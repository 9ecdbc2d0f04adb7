/*
 * Maps each help image to a display title and a download URL that depend on the app flavor. Every
 * constant builds a ResourceSet when the enum is initialized. The set holds a default
 * FlavorResource, whose folder is chosen from the flavor that matches at that moment, plus one
 * FlavorResource per listed flavor pointing into that flavor's city folder. url() and toString()
 * ask the set for the entry of Flavor.current() on every call and fall back to the default, so a
 * flavor without an entry still gets an image.
 */
package cn.com.solvovex.mhsc.base.imageresource;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.solvovex.mhsc.global.Flavor;

import java.util.LinkedHashMap;

public enum ImageResource {

    HELP_BINZHOU_BJJF(new ResourceSet("居民补缴缴费", "AppHelp", "help_bjjf.jpg")),
    HELP_REGISTER(new ResourceSet("注册帮助", "AppHelp", "help_reg.jpg",
            new FlavorResource(Flavor.weiHai),
            new FlavorResource(Flavor.yanTai)
    )),
    /**
     * Flavor.ziBo appears twice in this list; entries are stored by flavor, so the later
     * help_zbtg.png entry replaces the first and is the one ziBo resolves to.
     */
    HELP_TGJF(new ResourceSet("托管缴费", "AppHelp", "help_tgjf.jpg",
            new FlavorResource(Flavor.dongYing),
            new FlavorResource(Flavor.caoXian),
            new FlavorResource(Flavor.weiFang),
            new FlavorResource(Flavor.weiHai),
            new FlavorResource(Flavor.zaoZhuang),
            new FlavorResource(Flavor.ziBo),
            new FlavorResource(Flavor.daZhou, "help_tgjf.png"),
            new FlavorResource(Flavor.laiWu, "help_tgjf.png"),
            new FlavorResource(Flavor.taiAn, "help_lhjyryjf.jpg"),
            new FlavorResource(Flavor.ziBo, "help_zbtg.png")
    )),
    HELP_ZGYLYJF(new ResourceSet("职工医疗预交费", "AppHelp", "help_zgylyjf.jpg")),
    HELP_JMYILIAO(new ResourceSet("居民医疗缴费", "AppHelp", "help_jmyliao.jpg",
            new FlavorResource(Flavor.jiNan),
            new FlavorResource(Flavor.caoXian),
            new FlavorResource(Flavor.dongYing),
            new FlavorResource(Flavor.taiAn),
            new FlavorResource(Flavor.weiFang),
            new FlavorResource(Flavor.weiHai),
            new FlavorResource(Flavor.zaoZhuang),
            new FlavorResource(Flavor.ziBo),
            new FlavorResource(Flavor.daZhou),
            new FlavorResource(Flavor.laiWu),
            new FlavorResource(Flavor.weiNan)
    )),
    HELP_JMYL(new ResourceSet("居民养老缴费", "AppHelp", "help_jmylao.jpg",
            new FlavorResource(Flavor.jiNan),
            new FlavorResource(Flavor.caoXian),
            new FlavorResource(Flavor.weiHai),
            new FlavorResource(Flavor.taiAn)
    )),
    HELP_DWJF(new ResourceSet("单位缴费", "AppHelp", "help_dwjf.jpg",
            new FlavorResource(Flavor.weiHai),
            new FlavorResource(Flavor.jiNan)
    )),
    HELP_29(new ResourceSet("29号文补缴", "AppHelp", "help_29.jpg")),

    HELP_CERTIFICATE(new ResourceSet("资格认证", "AppHelp", "help_certificate.png",
            new FlavorResource(Flavor.binZhou),
            new FlavorResource(Flavor.zaoZhuang),
            new FlavorResource(Flavor.heZe)
    )),
    HELP_ECARD(new ResourceSet("电子社保卡", "AppHelp", "help_ecard.png",
            new FlavorResource(Flavor.taiAn),
            new FlavorResource(Flavor.zaoZhuang),
            new FlavorResource(Flavor.jining)
    )),
    TAIAN_MEDICAL_HELP_ECARD(new ResourceSet("电子社保卡", "AppHelp", "ecard_help.jpg",
            new FlavorResource(Flavor.taiAn),
            new FlavorResource(Flavor.zaoZhuang)
    )),
    ZIBO_GTRYJF(new ResourceSet("个体人员缴费", "AppHelp", "help_zbtg.png",
            new FlavorResource(Flavor.ziBoMedical)
    ));
    /**
     * Assigned only in the constructor, one set per constant.
     */
    private ResourceSet resourceSet;

    ImageResource(ResourceSet resourceSet) {
        this.resourceSet = resourceSet;
    }

    /**
     * Formats the entry chosen for the current flavor as [title,url].
     */
    public String toString() {
        return resourceSet.getCurrent().toString();
    }

    public String url() {
        return resourceSet.getCurrent().url;
    }

    /**
     * Holds the default and per-flavor variants of one image; the constructor fills in every URL
     * and title, so getCurrent only has to pick one.
     */
    private static class ResourceSet {

        private String baseUrl = cn.com.solvovex.mhsc.global.ServerUrl.local("http://images.example/");
        /**
         * Keyed by flavor in the order of the constructor's varargs; a repeated flavor keeps only
         * its last resource.
         */
        private LinkedHashMap<Flavor, FlavorResource> flavorResources = new LinkedHashMap<>();
        /**
         * Has a null flavor and no fileName; its url and title are filled by the constructor
         * rather than derived from a city.
         */
        private FlavorResource defaultResource = new FlavorResource(null);

        /**
         * Precomputes every URL. For HELP_TGJF with daZhou, the entry's URL is baseUrl +
         * "AppHelp/" + daZhou's city id + "/help_tgjf.png", and its title is the city name
         * followed by the base title.
         */
        public ResourceSet(String title, String category, String fileName, FlavorResource... sets) {
            // Runs during enum initialization, so the default folder reflects whichever flavor
            // matches then: 3709m for taiAnMedical, 3703m for ziBoMedical, otherwise common. The
            // checks are ordered, so taiAnMedical wins if both match.
            if (Flavor.taiAnMedical.match()) {
                defaultResource.url = baseUrl + category + "/3709m/" + fileName;
            } else if (Flavor.ziBoMedical.match()) {
                defaultResource.url = baseUrl + category + "/3703m/" + fileName;
            } else {
                defaultResource.url = baseUrl + category + "/common/" + fileName;
            }
            defaultResource.title = title;

            for (FlavorResource set : sets) {
                // TextUtils.isEmpty treats the null fileName left by the one-argument
                // FlavorResource constructor as empty, so those entries reuse the set's fileName.
                set.url = baseUrl + category + "/" + set.flavor.getCityId() + "/" + (TextUtils.isEmpty(set.fileName) ? fileName : set.fileName);
                set.title = set.flavor.getCityName() + title;
                flavorResources.put(set.flavor, set);
            }
        }

        /**
         * Looks up Flavor.current() on each call instead of caching it, and returns
         * defaultResource when that flavor has no entry, which keeps the result non-null.
         */
        @NonNull
        public FlavorResource getCurrent() {
            FlavorResource resource = flavorResources.get(Flavor.current());
            return resource == null ? defaultResource : resource;
        }
    }

    /**
     * One flavor's variant of an image; flavor and the optional fileName come from the enum
     * declaration, while url and title are written later by ResourceSet.
     */
    private static class FlavorResource {

        private Flavor flavor;
        private String fileName;
        private String url;
        private String title;

        @Override
        public String toString() {
            return "[" + title + "," + url + "]";
        }

        public FlavorResource(Flavor flavor, String fileName) {
            this.flavor = flavor;
            this.fileName = fileName;
        }

        public FlavorResource(Flavor flavor) {
            this.flavor = flavor;
        }

    }


}
