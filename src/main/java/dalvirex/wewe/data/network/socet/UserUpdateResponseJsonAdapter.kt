package dalvirex.wewe.data.network.socet
