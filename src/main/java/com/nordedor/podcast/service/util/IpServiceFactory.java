package com.nordedor.podcast.service.util;

import com.nordedor.podcast.service.IpService;
import com.nordedor.podcast.service.ServiceFactory;

//Crea la api de la IP; la propiedad ip.service.url cambia su url
public enum IpServiceFactory {
    IP_SERVICE;

    public Object create() {
        return ServiceFactory.create(System.getProperty("ip.service.url", Keys.SharedPreferenceKeys.IP_SERVICE_URL), IpService.class);
    }
}
